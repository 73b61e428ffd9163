// Stand-in for the remote config jobs run by kind; the one used here stores the settings' minimum fetch interval.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class ConfigCallable implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public ConfigCallable(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.frcMetadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        return null;
    }
}
