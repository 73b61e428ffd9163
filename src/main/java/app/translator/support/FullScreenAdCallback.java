/*
 * Handles full-screen ad events by switching on kind and acting on the owner in payload. For kind
 * 0 it keeps AppOpenManager's static isShowingAd flag in step with the ad and fetches a new ad
 * once the old one is dismissed. For the activity kinds, dismissal and failure to show move the
 * screen on in the same way. Once an ad has shown, most of those kinds clear the activity's stored
 * interstitial.
 */
package app.translator.support;

import com.cyletia.android.translator.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.cyletia.android.translator.AppOpenManager;
import com.cyletia.android.translator.ImageActivity;
import com.cyletia.android.translator.InputActivity;
import com.cyletia.android.translator.SplashActivity;
import com.cyletia.android.translator.TranslateActivity;

/**
 * Shared callback whose kind fixes the payload type: 0 takes an AppOpenManager; 1, 2, 3 and
 * anything else take an AdLoadCallback whose activity is Image, Input, Splash or
 * Translate. A mismatched pairing throws ClassCastException.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Its type has to match kind, as the class comment sets out.
     */
    public final Object payload;
    public final int kind;

    public FullScreenAdCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Object o = this.payload;
        switch (this.kind) {
            case 0:
                // The used ad is dropped and isShowingAd is cleared before fetchAd, so a new load
                // starts from a clean state.
                AppOpenManager manager = (AppOpenManager) o;
                manager.appOpenAd = null;
                // isShowingAd is static and shared across all managers.
                AppOpenManager.isShowingAd = false;
                manager.fetchAd();
                break;
            case 1:
                ImageActivity activity = (ImageActivity) ((AdLoadCallback) o).activity;
                int i = ImageActivity.DEFAULT_VALUE_UNUSED;
                // Image screens take the same onAdClosed path whether the ad closed or never
                // showed.
                activity.onAdClosed();
                break;
            case 2:
                InputActivity activity2 = (InputActivity) ((AdLoadCallback) o).activity;
                int i2 = InputActivity.DEFAULT_VALUE_UNUSED;
                activity2.finishWithResult();
                break;
            case 3:
                SplashActivity activity3 = (SplashActivity) ((AdLoadCallback) o).activity;
                int i3 = SplashActivity.DEFAULT_FLAG;
                // Splash continues to the translate screen after the ad closes.
                activity3.navigateToTranslate();
                break;
            default:
                TranslateActivity activity4 = (TranslateActivity) ((AdLoadCallback) o).activity;
                // Translate starts loading a replacement interstitial using the ad unit id from
                // the string resource.
                String string = activity4.getString(R.string.admob_interstitial);
                int i4 = TranslateActivity.DEFAULT_VALUE_UNUSED;
                activity4.loadInterstitialAd(string);
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object o = this.payload;
        switch (this.kind) {
            case 0:
                // For kind 0 a failure to show changes nothing, so appOpenAd and isShowingAd stay
                // as they were.
                return;
            case 1:
                ImageActivity activity = (ImageActivity) ((AdLoadCallback) o).activity;
                int i = ImageActivity.DEFAULT_VALUE_UNUSED;
                activity.onAdClosed();
                return;
            case 2:
                InputActivity activity2 = (InputActivity) ((AdLoadCallback) o).activity;
                int i2 = InputActivity.DEFAULT_VALUE_UNUSED;
                activity2.finishWithResult();
                return;
            case 3:
                // On failure, Splash hides its loading animation first and then goes on to the
                // translate screen.
                AdLoadCallback loadHandler = (AdLoadCallback) o;
                ((SplashActivity) loadHandler.activity).loading_animation.hide();
                ((SplashActivity) loadHandler.activity).navigateToTranslate();
                return;
            default:
                // A failed show also starts loading a replacement interstitial.
                TranslateActivity activity3 = (TranslateActivity) ((AdLoadCallback) o).activity;
                String string = activity3.getString(R.string.admob_interstitial);
                int i3 = TranslateActivity.DEFAULT_VALUE_UNUSED;
                activity3.loadInterstitialAd(string);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Object o = this.payload;
        switch (this.kind) {
            case 0:
                // Set when the app-open ad appears and cleared again on dismissal.
                AppOpenManager.isShowingAd = true;
                return;
            case 1:
                ((ImageActivity) ((AdLoadCallback) o).activity).getClass();
                // Kind 1 only performs the cast here, so a payload of the wrong type still throws.
                return;
            case 2:
                ((InputActivity) ((AdLoadCallback) o).activity).interstitialAd = null;
                return;
            case 3:
                // Splash hides its loading animation and clears its interstitial as soon as the ad
                // appears.
                AdLoadCallback loadHandler = (AdLoadCallback) o;
                ((SplashActivity) loadHandler.activity).loading_animation.hide();
                ((SplashActivity) loadHandler.activity).interstitialAd = null;
                return;
            default:
                ((TranslateActivity) ((AdLoadCallback) o).activity).interstitialAd = null;
                return;
        }
    }
}
