// Stand-in for AndroidX ResourcesCompat.getDrawable.
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
