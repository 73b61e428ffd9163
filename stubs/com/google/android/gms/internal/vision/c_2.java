// Stand-in for the HTTP library's response: b holds the parsed JSON (a JSONObject).
package com.google.android.gms.internal.vision;

public final class c_2 {
    public final Object b;

    public c_2(Object b) {
        this.b = b;
    }
}
