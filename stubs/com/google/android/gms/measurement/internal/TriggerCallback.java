// Stand-in for the measurement library's trigger-registration callback: a (zzmu trigger), b (zziz service);
// a(error) is its failure callback.
package com.google.android.gms.measurement.internal;

public final class TriggerCallback {
    public final Object a;
    public final Object b;

    public TriggerCallback(zzmu trigger, zziz measurement) {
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
