// Stand-in for the measurement library's trigger-URI service: flags, the stored trigger array, a log
// of messages, the busy flag h, state i and l() that moves on to the next pending trigger.
package com.google.android.gms.measurement.internal;

import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zziz {
    public boolean h;
    public int i;
    public final ArrayDeque<zzmu> pending = new ArrayDeque<>();
    private final Config config = new Config();
    private final Store store = new Store();
    private final Log log = new Log();

    public void zzt() {
    }

    public Config zze() {
        return config;
    }

    public Store zzk() {
        return store;
    }

    public Log zzj() {
        return log;
    }

    /** Takes the next pending trigger, if any, and marks the service busy with it. */
    public zzmu l() {
        zzmu next = pending.poll();
        h = next != null;
        return next;
    }

    public static final class Config {
        public final Map<zzbh, Boolean> values = new HashMap<>();

        public boolean zza(zzbh flag) {
            return values.getOrDefault(flag, flag.defaultValue);
        }
    }

    public static final class Store {
        private SparseArray triggers = new SparseArray();

        public SparseArray e() {
            return triggers;
        }

        public void a(SparseArray triggers) {
            this.triggers = triggers;
        }
    }

    public static final class Log {
        public final List<String> messages = new ArrayList<>();

        public Log zzc() {
            return this;
        }

        public void zza(String message, Object value) {
            messages.add(message + ": " + value);
            android.util.Log.v("FA", message + ": " + value);
        }
    }
}
