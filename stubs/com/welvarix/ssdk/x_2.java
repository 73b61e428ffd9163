// Stand-in for the device SDK: the OS version.
package com.welvarix.ssdk;

import android.os.Build;

public final class x_2 {
    public static String b() {
        return Build.VERSION.RELEASE;
    }
}
