package app.translator.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for language rows. Its fields stay null until the adapter's onCreateViewHolder() fills them after
 * construction.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public CircularImageView flagImage;
    public TextView nameText;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
