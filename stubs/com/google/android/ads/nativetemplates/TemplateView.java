// Stand-in for the native ads TemplateView: shows the ad's headline on the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import templates.TemplateStyle;

public final class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle style) {
        if (style.mainBackgroundColor != null) setBackground(style.mainBackgroundColor);
    }

    /**
     * Shows only the headline, unlike the real TemplateView, which also fills body, icon and call
     * to action.
     */
    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        addView(headline);
    }
}
