// Stand-in for the consent SDK's ConsentInformation: no consent needed unless a test sets consentStatus to 2.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import consent.ConsentFailureListener;
import consent.ConsentRequest;

public final class zzj {
    // 1 not required, 2 required, 3 obtained. A test may set 2.
    public static int consentStatus = 1;

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentStatus != 1;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request, ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess, ConsentFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
