// Stand-in for FirebaseApp: getInstance() and its components (get); only RemoteConfigComponent is offered.
package com.google.firebase;

import android.app.ActivityThread;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(RemoteConfigComponent remoteConfigComponent) {
        this.remoteConfigComponent = remoteConfigComponent;
    }

    // Like Firebase's init provider, it takes the running application as its context.
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp(new RemoteConfigComponent(ActivityThread.currentApplication()));
        return instance;
    }

    public Object get(Class<?> type) {
        if (type == RemoteConfigComponent.class) return remoteConfigComponent;
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
