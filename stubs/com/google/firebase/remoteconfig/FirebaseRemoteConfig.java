// Stand-in for FirebaseRemoteConfig: its executor and fetch handler. There is no server: nothing is fetched.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

public final class FirebaseRemoteConfig {
    /**
     * Jobs run on the calling thread here; Firebase runs them in the background.
     */
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        fetchHandler = new ConfigFetchHandler(executor, new ConfigCacheClient(), new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
    }
}
