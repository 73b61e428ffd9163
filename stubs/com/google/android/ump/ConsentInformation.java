// Stand-in for the User Messaging Platform's ConsentInformation: only its info-update success listener (zzj holds the information here).
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
