// Stand-in for the Mobile Ads InterstitialAd: loads succeed on the main looper; show() opens a closable screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {}

    /**
     * Context, ad unit ID and request are ignored; a real load fetches an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.deliverLoad(loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(activity, callback);
    }
}
