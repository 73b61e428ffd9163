// Stand-in for the billing library's logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
