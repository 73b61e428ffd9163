// Stand-in for AndroidX ResourcesCompat's API 23 color lookup.
package res;

import android.content.res.Resources;

public final class ColorApi23 {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}
