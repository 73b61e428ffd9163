// Stand-in for the device SDK: id refresh marker.
package com.welvarix.ssdk;

public final class G_2 {
    public static int refreshes;

    public static void b() {
        refreshes++;
    }
}
