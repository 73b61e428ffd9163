// Stand-in for the device SDK: its handler thread.
package com.welvarix.ssdk;

import android.os.Handler;
import android.os.HandlerThread;

public final class L_2 {
    private static L_2 instance;
    private Handler handler;

    public static synchronized L_2 a() {
        if (instance == null) instance = new L_2();
        return instance;
    }

    public synchronized Handler c() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ssdk");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
