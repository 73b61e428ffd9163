// Stand-in for the billing library's immutable list: zzk() is the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzai {
    public static List zzk() {
        return Collections.emptyList();
    }
}
