// Stand-in for the remote config activate step: completes with what it is given.
package z4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a implements SuccessContinuation<Object, Object> {
    public final b_2 remoteConfig;

    public a(b_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Object> then(Object given) {
        return Tasks.forResult(given);
    }
}
