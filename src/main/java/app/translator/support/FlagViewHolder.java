/*
 * Caches the flag and name views of a mode-0 spinner row.
 */
package app.translator.support;

import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class FlagViewHolder {
    public CircularImageView flagImage;
    public TextView nameText;
}
