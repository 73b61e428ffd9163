/*
 * Runs one of five ad reload actions chosen by the numeric type given at construction. It casts
 * owner to the class that type expects and reaches the activity or manager through it. Case 1 goes
 * through an AppOpenAdLoader's manager, cases 4, 6 and 8 go through an AdLoadCallback's activity,
 * and every other value falls to the native-ad branch.
 */
package runnables;

import app.translator.support.AdLoadCallback;
import app.translator.support.AppOpenAdLoader;
import app.translator.support.BannerAdListener;

import com.cyletia.android.translator.ImageActivity;
import com.cyletia.android.translator.InputActivity;
import com.cyletia.android.translator.R;
import com.cyletia.android.translator.TranslateActivity;

/**
 * Delayed ad retries: 1 fetches the app-open ad again, 4, 6 and 8 reload the Image, Input and
 * Translate interstitials, 9 reloads the native ad.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the switch branch in run, and owner must match that branch, or the cast there throws
     * ClassCastException.
     */
    public final int type;
    public final Object owner;

    public DispatchRunnable(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (type) {
            case 1:
                ((AppOpenAdLoader) owner).manager.fetchAd();
                return;
            case 4:
                ImageActivity image = (ImageActivity) ((AdLoadCallback) owner).activity;
                image.loadInterstitialAd(image.getString(R.string.admob_interstitial));
                return;
            case 6:
                InputActivity input = (InputActivity) ((AdLoadCallback) owner).activity;
                input.loadInterstitialAd(input.getString(R.string.admob_interstitial));
                return;
            case 8:
                TranslateActivity translate = (TranslateActivity) ((AdLoadCallback) owner).activity;
                translate.loadInterstitialAd(translate.getString(R.string.admob_interstitial));
                return;
            // Any type not listed above lands here, so owner must then be a BannerAdListener.
            default:
                TranslateActivity activity = ((BannerAdListener) owner).activity;
                activity.loadNativeAd(activity.getString(R.string.admob_native));
        }
    }
}
