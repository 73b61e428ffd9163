// Stand-in for AndroidX ContextCompat: permission check.
package compat;

import android.content.Context;

public final class ContextHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
