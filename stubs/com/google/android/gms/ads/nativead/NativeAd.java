// Stand-in for the Mobile Ads NativeAd: just a headline.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
