package app.translator.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * History row holder; it looks up its text and icon views once, at construction.
 */
public final class ItemRowHolder extends BaseViewHolder {
    public final TextView textView;
    public final ImageView imageView;

    public ItemRowHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(2131362405);
        this.imageView = (ImageView) view.findViewById(2131362097);
    }
}
