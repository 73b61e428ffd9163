// Stand-in for the measurement library's feature flags.
package com.google.android.gms.measurement.internal;

public final class zzbh {
    public static final zzbh zzcg = new zzbh("measurement.rb.attribution.uri_tracking", true);
    public final String name;
    public final boolean defaultValue;

    zzbh(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
