// Stand-in for the measurement library's trigger-registration callback: a (zzmu trigger), b (zziz service).
package com.google.android.gms.measurement.internal;

public final class S_2 {
    public final Object a;
    public final Object b;

    public S_2(zzmu trigger, zziz measurement) {
        this.a = trigger;
        this.b = measurement;
    }

    /** Failure: logged, and the service moves on to its next trigger. */
    public void a(Throwable error) {
        zziz measurement = (zziz) b;
        measurement.zzj().zzc().zza("registerTriggerAsync failed with throwable", error);
        measurement.h = false;
        measurement.l();
    }

    @Override
    public String toString() {
        return "TriggerCallback{" + ((zzmu) a).zza + "}";
    }
}
