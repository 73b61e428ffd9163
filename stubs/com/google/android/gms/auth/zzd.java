// Stand-in for the auth library's response check: a missing response means the service is unavailable.
package com.google.android.gms.auth;

import java.io.IOException;

public final class zzd {
    public static Object d(Object response) throws IOException {
        if (response == null) throw new IOException("Service unavailable.");
        return response;
    }
}
