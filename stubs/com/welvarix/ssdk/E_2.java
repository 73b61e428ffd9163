// Stand-in for the device SDK: the chosen region.
package com.welvarix.ssdk;

public final class E_2 {
    public static int a;
}
