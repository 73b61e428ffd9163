// Stand-in for the Mobile Ads AppOpenAd: loads succeed on the main looper; show() opens a closable screen.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public final class AppOpenAd {
    private FullScreenContentCallback callback;

    private AppOpenAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        MobileAds.deliverLoad(loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(activity, callback);
    }

    // Raw supertype: the app's loader overrides onAdLoaded(Object).
    @SuppressWarnings("rawtypes")
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
