// Stand-in for FirebaseRemoteConfigSettings: the minimum fetch interval in seconds.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {
    public long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
}
