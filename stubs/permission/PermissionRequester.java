// Stand-in for AndroidX ActivityCompat.requestPermissions.
package permission;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
