// Stand-in for the device SDK: the screen size.
package com.welvarix.ssdk;

import android.content.Context;

public final class y_2 {
    public static String a(Context context) {
        android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.widthPixels + "x" + m.heightPixels;
    }
}
