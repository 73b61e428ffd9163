// Stand-in for AndroidX ResourcesCompat.getFont.
package res;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
