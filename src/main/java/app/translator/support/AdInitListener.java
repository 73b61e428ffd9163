/*
 * Receives the Google Mobile Ads initialization-complete callback. The handler only reads the
 * application-wide AppOpenManager reference, held statically in MyApplication, into a local
 * variable.
 */
package app.translator.support;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyletia.android.translator.AppOpenManager;
import com.cyletia.android.translator.MyApplication;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        AppOpenManager appOpenManager = MyApplication.appOpenManager;
    }
}
