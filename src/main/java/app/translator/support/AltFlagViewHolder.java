/*
 * Caches the flag and name views of a spinner row in any mode but 0.
 */
package app.translator.support;

import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class AltFlagViewHolder {
    public CircularImageView flagImage;
    public TextView nameText;
}
