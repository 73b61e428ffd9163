// Stand-in for the Firebase app: getInstance (c) and its components (b); only remote config is offered.
package t3;

import android.app.ActivityThread;

import z4.j_2;

public final class f_2 {
    private static f_2 instance;
    private final j_2 remoteConfigComponent;

    private f_2(j_2 remoteConfigComponent) {
        this.remoteConfigComponent = remoteConfigComponent;
    }

    // Like Firebase's init provider, it takes the running application as its context.
    public static synchronized f_2 c() {
        if (instance == null) instance = new f_2(new j_2(ActivityThread.currentApplication()));
        return instance;
    }

    public Object b(Class<?> type) {
        if (type == j_2.class) return remoteConfigComponent;
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
