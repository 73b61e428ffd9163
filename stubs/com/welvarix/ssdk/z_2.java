// Stand-in for the device SDK: the network operator.
package com.welvarix.ssdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class z_2 {
    public static String b(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }
}
