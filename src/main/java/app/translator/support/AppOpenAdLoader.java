/*
 * Takes the result of an app-open ad load and records it on the shared AppOpenManager. A success
 * stores the ad and its load time and sets retryCount back to zero. A failure adds one to
 * retryCount and schedules another dispatch.
 */
package app.translator.support;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cyletia.android.translator.AppOpenManager;

import java.util.Date;

import runnables.DispatchRunnable;

public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenAdLoader(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override // app.translator.support.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Counts each failure in a row; a later success resets the count.
        this.manager.retryCount++;
        // Handler() binds to the calling thread's looper. After 5000 ms, DispatchRunnable mode 1
        // runs with this loader.
        new Handler().postDelayed(new DispatchRunnable(1, this), 5000L);
    }

    @Override // app.translator.support.AdLoadCallback
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = appOpenAd;
        // The load time is stored in epoch milliseconds.
        appOpenManager.loadTime = new Date().getTime();
        appOpenManager.retryCount = 0;
    }
}
