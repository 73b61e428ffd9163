// Stand-in for RemoteConfigComponent: getDefault() is the default FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import android.content.Context;

public final class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (remoteConfig == null) remoteConfig = new FirebaseRemoteConfig(context);
        return remoteConfig;
    }
}
