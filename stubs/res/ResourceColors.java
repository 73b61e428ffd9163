// Stand-in for AndroidX ResourcesCompat's per-thread TypedValue.
package res;

import android.util.TypedValue;

public final class ResourceColors {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
}
