// Stand-in for the rate library's preference helper: the rate prompt's own preference file.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0);
    }
}
