// Stand-in for the AndroidX LocaleList helper: the first (preferred) locale.
package A1;

import android.os.LocaleList;

import java.util.Locale;

public final class a {
    public static Locale n(LocaleList locales) {
        return locales.get(0);
    }
}
