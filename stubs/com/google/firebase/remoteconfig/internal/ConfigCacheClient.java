// Stand-in for Firebase's ConfigCacheClient: get() completes with the cached configs, none here (null).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public Task<Object> get() {
        return Tasks.forResult(null);
    }
}
