// Stand-in for the device SDK: the device model.
package com.welvarix.ssdk;

import android.os.Build;

public final class q_2 {
    public static String b() {
        return Build.MODEL;
    }
}
