// Stand-in for the device SDK: the native library loader: J.a(context, name) is null when it loads, else a result with a code.
package com.welvarix.ssdk;

import android.content.Context;

public final class J {
    public static final class a {
        public final int a;

        public a(int code) {
            this.a = code;
        }
    }

    public static a a(Context context, String name) {
        try {
            String path = System.getProperty(name + ".lib.path");
            if (path != null) System.load(path);
            else System.loadLibrary(name);
            return null;
        } catch (Throwable t) {
            return new a(2);
        }
    }
}
