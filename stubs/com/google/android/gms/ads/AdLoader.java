// Stand-in for the Mobile Ads AdLoader: a load hands a NativeAd to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.deliverLoad(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        }, () -> {
            if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd("Ad"));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are ignored here, unlike the real builder.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
