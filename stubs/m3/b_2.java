// Stand-in for the consent SDK's ConsentForm: a dialog; either answer makes the status 3 (obtained).
package m3;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.internal.consent_sdk.zzj;

public final class b_2 implements consent.ConsentDialog {
    @Override
    public void show(Activity activity, a onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads. Do you consent to the use of your data for ads?")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setCancelable(false)
                .setOnDismissListener(d -> {
                    zzj.consentStatus = 3;
                    onDismissed.a();
                })
                .show();
    }
}
