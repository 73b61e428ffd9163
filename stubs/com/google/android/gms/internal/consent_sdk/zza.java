// Stand-in for the consent SDK's entry point: zzb() is the consent information, zzc() the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    public static zza zza(Context context) {
        return new zza();
    }

    public zzj zzb() {
        return new zzj();
    }

    public zzf zzc() {
        return new zzf();
    }
}
