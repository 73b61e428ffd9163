/*
 * Runs when a consent form is dismissed. If the consent status is 3, it loads the interstitial,
 * banner and native ads by their resource ids and shows the app-open ad. In every case it then
 * hands a type-5 TranslateCallbacks and a SimpleCallback(27) back to the consent SDK, the same
 * pair TranslateCallbacks builds after a consent-info update.
 */
package app.translator.support;

import com.cyletia.android.translator.R;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentForm;
import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.TranslateActivity;

public final class ConsentGatherListener implements ConsentForm.OnConsentFormDismissedListener {
  public final TranslateActivity activity;

  public ConsentGatherListener(TranslateActivity activity) {
    this.activity = activity;
  }

  public final void onConsentFormDismissed() {
    // Consent status 3: consent has been obtained
    if (activity.consentForm.getConsentStatus() == 3) {
      activity.loadInterstitialAd(activity.getString(R.string.admob_interstitial));
      activity.loadBannerAd(activity.getString(R.string.admob_banner));
      // Load Native Ad
      activity.loadNativeAd(activity.getString(R.string.admob_native));
      MyApplication.appOpenManager.show();
    }
    TranslateCallbacks callbacks = new TranslateCallbacks(activity, 5);
    common.SimpleCallback errorCallbacks = new common.SimpleCallback(27);
    zza.zza(activity).zzc().zzb(callbacks, errorCallbacks);
  }
}
