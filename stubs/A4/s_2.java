// Stand-in for the remote config metadata store: its settings preferences (a).
package A4;

import android.content.SharedPreferences;

public final class s_2 {
    public final SharedPreferences a;

    public s_2(SharedPreferences a) {
        this.a = a;
    }
}
