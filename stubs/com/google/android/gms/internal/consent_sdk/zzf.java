// Stand-in for the consent SDK's form loader: the form loads on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import m3.b_2;

public final class zzf {
    public void zzb(m3.d_2 onLoaded, m3.h_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentFormLoadSuccess(new b_2()));
    }
}
