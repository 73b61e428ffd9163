// Stand-in for a success continuation of the remote config fetch (one of several jobs by kind): drops the fetch response (completes with null).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DropResponseContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;

    public DropResponseContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object response) {
        return Tasks.forResult(null);
    }
}
