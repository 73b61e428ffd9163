// Stand-in for ConfigFetchHandler's fetch step: no server, so it completes with the cached configs it is given.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    public final ConfigFetchHandler handler;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return cached;
    }
}
