// Stand-in for the measurement library's trigger URI: uri, timestamp and source.
package com.google.android.gms.measurement.internal;

public final class zzmu {
    public final String zza;
    public final long zzb;
    public final int zzc;

    public zzmu(String uri, long timestamp, int source) {
        this.zza = uri;
        this.zzb = timestamp;
        this.zzc = source;
    }
}
