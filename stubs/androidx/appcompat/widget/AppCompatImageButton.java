// Stand-in for the AndroidX AppCompatImageButton: a plain ImageButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Applies no AppCompat tinting or background support.
 */
public class AppCompatImageButton extends ImageButton {
    public AppCompatImageButton(Context context) {
        super(context);
    }

    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
