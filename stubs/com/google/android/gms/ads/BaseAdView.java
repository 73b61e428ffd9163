// Stand-in for the Mobile Ads banner view: a load succeeds on the main looper and shows a plain "Ad" label.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        MobileAds.deliverLoad(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        }, () -> {
            // No ad is fetched and the request is ignored: an "Ad" label fills the ad height, so
            // 50 dp at density 2.0 gives 100 px.
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
