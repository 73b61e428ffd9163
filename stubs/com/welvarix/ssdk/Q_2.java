// Stand-in for the device SDK: session state: a() the session key, a(context, key) starts it, c() counts id changes.
package com.welvarix.ssdk;

import android.content.Context;

public final class Q_2 {
    public static String session = "";
    public static int changes;

    public static String a() {
        return session;
    }

    public static void a(Context context, String appKey) {
        session = appKey + ":" + context.getPackageName();
    }

    public static void c() {
        changes++;
    }
}
