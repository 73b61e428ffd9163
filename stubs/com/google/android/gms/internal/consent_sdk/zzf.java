// Stand-in for the consent SDK's form loader: the form loads on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFailureListener;

public final class zzf {
    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded, ConsentFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentFormLoadSuccess(new ConsentForm()));
    }
}
