package app.translator.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import v0.X_2;

/**
 * Holder for language rows. Its fields stay null until the adapter's f() fills them after
 * construction.
 */
public final class LanguageViewHolder extends X_2 {
    public CheckBox checkBox;
    public CircularImageView flagImage;
    public TextView nameText;

    public LanguageViewHolder(View itemView) {
        super(itemView);
    }
}
