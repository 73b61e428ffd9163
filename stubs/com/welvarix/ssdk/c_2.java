// Stand-in for the device SDK: its background executor and version code.
package com.welvarix.ssdk;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void a(Runnable task) {
        executor.execute(task);
    }

    public static long a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }
}
