// Stand-in for the device SDK: its preferences.
package com.welvarix.ssdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class K_2 {
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("ssdk", 0);
    }
}
