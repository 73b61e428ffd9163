// Stand-in for the Mobile Ads AdSize: a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Full width; height 15% of the screen, kept between 50 and 90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenDp = (int) (metrics.heightPixels / metrics.density);
        return new AdSize(width, Math.max(50, Math.min(90, screenDp * 15 / 100)));
    }
}
