// Stand-in for the remote config component: a() is the default remote config.
package z4;

import android.content.Context;

public final class j_2 {
    private final Context context;
    private b_2 remoteConfig;

    public j_2(Context context) {
        this.context = context;
    }

    public synchronized b_2 a() {
        if (remoteConfig == null) remoteConfig = new b_2(context);
        return remoteConfig;
    }
}
