// Stand-in for a string helper of the ads SDK: appends two strings and returns the text.
package com.google.android.gms.internal.ads;

public final class A0_2 {
    public static String h(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
