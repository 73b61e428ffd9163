// Stand-in for the device SDK: the reporter: keeps the last report instead of sending it.
package com.welvarix.ssdk;

import android.content.Context;

public final class D_2 {
    public static byte[] lastReport;
    public static int lastType;

    public D_2(Context context, Object unused) {
    }

    public void a(int type, int version, byte[] data) {
        lastType = type;
        lastReport = data;
    }
}
