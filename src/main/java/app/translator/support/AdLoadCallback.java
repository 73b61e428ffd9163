/*
 * Handles interstitial ad load results for four screens. The mode picks the screen, and the stored
 * activity is cast to match it. On failure, the screen's retry counter goes up. Then the callback
 * either posts a delayed DispatchRunnable back to itself or, for the splash screen, asks at once
 * for another ad unit. On success, the counter is reset, the ad is stored on the screen in modes 1
 * to 3, and a FullScreenAdCallback is attached whose mode is this mode plus one. Only the splash
 * screen shows the ad right away.
 */
package app.translator.support;

import android.app.Activity;
import android.os.Handler;

import com.cyletia.android.translator.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyletia.android.translator.ImageActivity;
import com.cyletia.android.translator.InputActivity;
import com.cyletia.android.translator.SplashActivity;
import com.cyletia.android.translator.TranslateActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 means ImageActivity, 1 InputActivity, 2 SplashActivity, and any other value
     * TranslateActivity. If this does not match the real activity type, both callbacks throw
     * ClassCastException.
     */
    public final int mode;
    public final Activity activity;

    public AdLoadCallback(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError LoadAdError) {
        // Each branch calls the superclass handler before touching its activity.
        switch (this.mode) {
            case 0:
                super.onAdFailedToLoad(LoadAdError);
                ((ImageActivity) this.activity).adRetryCount++;
                (new Handler()).postDelayed(new runnables.DispatchRunnable(4, this), 5000L);
                break;
            case 1:
                super.onAdFailedToLoad(LoadAdError);
                ((InputActivity) this.activity).pendingCount++;
                (new Handler()).postDelayed(new runnables.DispatchRunnable(6, this), 5000L);
                break;
            case 2:
                super.onAdFailedToLoad(LoadAdError);
                SplashActivity activity = (SplashActivity) this.activity;
                // The counter goes up before the modulo. So the first failure (count 1) loads unit
                // 2, the second (count 2) loads unit 3, and the third (count 3, remainder 0) loads
                // unit 1, cycling from there.
                ++activity.retryCount;
                // No reload starts once the splash activity is finishing or destroyed, which also
                // ends the retry cycle.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    switch (activity.retryCount % 3) {
                        case 0:
                            activity.loadInterstitialAd(activity.getString(R.string.splash_interstitial_1));
                            break;
                        case 1:
                            activity.loadInterstitialAd(activity.getString(R.string.splash_interstitial_2));
                            break;
                        case 2:
                            activity.loadInterstitialAd(activity.getString(R.string.splash_interstitial_3));
                    }
                }
                break;
            case 3:
            default:
                super.onAdFailedToLoad(LoadAdError);
                // For TranslateActivity this field acts as the failure counter, and onAdLoaded
                // resets it to 0.
                ++((TranslateActivity) this.activity).unusedSizeB;
                (new Handler()).postDelayed(new runnables.DispatchRunnable(8, this), 5000L);
        }

    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                InterstitialAd interstitialAd1 = (InterstitialAd) interstitialAd;
                ImageActivity activity = (ImageActivity) this.activity;
                activity.getClass();
                // Zeroing the counter on success means a later run of failures counts from 1
                // again.
                activity.adRetryCount = 0;
                interstitialAd1.setFullScreenContentCallback(new FullScreenAdCallback(1, this));
                break;
            case 1:
                InterstitialAd interstitialAd2 = (InterstitialAd) interstitialAd;
                InputActivity inputActivity = (InputActivity) this.activity;
                inputActivity.interstitialAd = interstitialAd2;
                inputActivity.pendingCount = 0;
                interstitialAd2.setFullScreenContentCallback(new FullScreenAdCallback(2, this));
                break;
            case 2:
                InterstitialAd interstitialAd3 = (InterstitialAd) interstitialAd;
                SplashActivity activity1 = (SplashActivity) this.activity;
                activity1.interstitialAd = interstitialAd3;
                activity1.retryCount = 0;
                // The full-screen callback is attached before show() so that this ad's events
                // reach the splash screen.
                interstitialAd3.setFullScreenContentCallback(new FullScreenAdCallback(3, this));
                // The ad is shown only when no error dialog is up and the activity is still alive.
                // adShown is set before show(), so the flag is already true when the ad takes
                // over.
                if (!activity1.showErrorDialog && !activity1.isFinishing() && !activity1.isDestroyed()) {
                    activity1.adShown = true;
                    activity1.interstitialAd.show(activity1);
                }
                break;
            case 3:
            default:
                InterstitialAd interstitialAd4 = (InterstitialAd) interstitialAd;
                TranslateActivity activity2 = (TranslateActivity) this.activity;
                activity2.interstitialAd = interstitialAd4;
                activity2.unusedSizeB = 0;
                interstitialAd4.setFullScreenContentCallback(new FullScreenAdCallback(4, this));
        }

    }
}
