// Stand-in for the User Messaging Platform's ConsentForm: a dialog; either answer makes the status 3 (obtained).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.internal.consent_sdk.zzj;

public final class ConsentForm implements consent.ConsentDialog {
    @Override
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads. Do you consent to the use of your data for ads?")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setCancelable(false)
                .setOnDismissListener(d -> {
                    zzj.consentStatus = 3;
                    // Called with no error argument, unlike the platform's listener, which
                    // receives a FormError that may be null.
                    onDismissed.onConsentFormDismissed();
                })
                .show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
