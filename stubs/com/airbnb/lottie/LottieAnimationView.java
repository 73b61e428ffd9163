// Stand-in for Lottie's LottieAnimationView: an ImageView that reads its animation asset and keeps the play state (no rendering).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {
    public boolean playing;
    public int repeatCount;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read animation asset " + assetName, e);
        }
    }

    /**
     * Only sets playing; unlike Lottie, nothing is drawn or animated.
     */
    public void playAnimation() {
        playing = true;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void hide() {
        playing = false;
        setVisibility(View.GONE);
    }
}
