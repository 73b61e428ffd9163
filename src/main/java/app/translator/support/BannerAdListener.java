/*
 * Handles ad load results for TranslateActivity. In mode 0 it drives the banner container: it
 * hides the container on failure and shows it on load unless purchased. In any other mode a
 * failure adds one to unusedSizeC, clears the activity's native ad and posts DispatchRunnable mode
 * 9 after 5000 ms.
 */
package app.translator.support;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.TranslateActivity;

import runnables.DispatchRunnable;

public final class BannerAdListener extends AdListener {
    public final int mode;
    public final TranslateActivity activity;

    public BannerAdListener(TranslateActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                this.activity.binding.adContainer.setVisibility(View.GONE);
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                TranslateActivity translateActivity = this.activity;
                int i = translateActivity.unusedSizeC + 1;
                translateActivity.unusedSizeC = i;
                // Clearing nativeAd makes BackPressHandler use the banner exit dialog instead of
                // the native one.
                translateActivity.nativeAd = null;
                // Handler() runs the runnable on the looper of the thread that received the
                // failure.
                new Handler().postDelayed(new DispatchRunnable(9, this), 5000L);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        switch (this.mode) {
            case 0:
                super.onAdLoaded();
                // purchase_item_prefs defaults to false, so the container is shown unless the flag
                // was stored as true.
                if (!MyApplication.preferences.getBoolean("purchase_item_prefs", false)) {
                    this.activity.binding.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // In modes other than 0, a successful load only calls the superclass.
                super.onAdLoaded();
                return;
        }
    }
}
