// Stand-in for the device SDK: a per-context collector refreshed by a() and read by b() and c().
package com.welvarix.ssdk;

import android.content.Context;

public class B_2 {
    private static B_2 instance;
    final Context context;
    private long refreshed;

    B_2(Context context) {
        this.context = context;
    }

    public static synchronized B_2 a(Context context) {
        if (instance == null || instance.context != context) instance = new B_2(context);
        return instance;
    }

    public void a() {
        refreshed = System.currentTimeMillis();
    }

    public String b() {
        return String.valueOf(refreshed);
    }

    public String c() {
        return context.getPackageName();
    }
}
