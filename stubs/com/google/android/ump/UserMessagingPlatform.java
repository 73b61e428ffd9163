// Stand-in for the User Messaging Platform's UserMessagingPlatform: only its form-load success listener (zza is the entry point here).
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }
}
