// Stand-in for the device SDK: a second per-context collector, refreshed and read as B_2 is.
package com.welvarix.ssdk;

import android.content.Context;

public final class C_2 extends B_2 {
    private static C_2 instance;

    private C_2(Context context) {
        super(context);
    }

    public static synchronized C_2 a(Context context) {
        if (instance == null || instance.context != context) instance = new C_2(context);
        return instance;
    }
}
