// Stand-in for the device SDK: the config fetch: b(context) keeps the context, a() and a(x) refresh.
package com.welvarix.ssdk;

import android.content.Context;

public final class v_2 {
    public static Context context;
    public static int refreshes;

    public static void b(Context c) {
        context = c;
    }

    public static Context b() {
        return context;
    }

    public static void a(Context c) {
        refreshes++;
    }

    public static void a() {
        refreshes++;
    }
}
