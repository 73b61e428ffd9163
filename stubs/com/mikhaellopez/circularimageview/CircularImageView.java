// Stand-in for CircularImageView: an ImageView clipped to a circle.
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CircularImageView extends ImageView {
    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Outline clip only; the library's border and shadow attributes are ignored.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
