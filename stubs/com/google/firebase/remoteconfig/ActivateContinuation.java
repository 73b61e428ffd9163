// Stand-in for FirebaseRemoteConfig's activate step after a fetch: completes with what it is given.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ActivateContinuation implements SuccessContinuation<Object, Object> {
    public final FirebaseRemoteConfig remoteConfig;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Object> then(Object given) {
        return Tasks.forResult(given);
    }
}
