// Stand-in for the remote config fetch step: no server, so it completes with the cached configs it is given.
package A4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class j_2 implements Continuation<Object, Task<Object>> {
    public final o_2 handler;
    public final long minimumFetchInterval;
    public final Map<String, String> headers;

    public j_2(o_2 handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return cached;
    }
}
