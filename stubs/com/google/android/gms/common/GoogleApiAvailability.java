// Stand-in for Play services GoogleApiAvailability: available unless a test sets another code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static int availabilityCode = ConnectionResult.SUCCESS;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the static code a test sets, not the device's actual Play services state.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return availabilityCode;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) return null;
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    // The stand-in posts no notification.
    public void showErrorNotification(Context context, int errorCode) {}
}
