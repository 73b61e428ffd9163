/*
 * View holder for one history row. It looks up the text view and delete icon once at construction,
 * so ItemClickListener and binding can reuse them.
 */
package app.translator.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyletia.android.translator.R;
import recycler.BaseViewHolder;

public final class ItemRowHolder extends BaseViewHolder {
    public final TextView textView;
    public final ImageView imageView;

    public ItemRowHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.history_text);
        this.imageView = (ImageView) view.findViewById(R.id.delete_icon);
    }
}
