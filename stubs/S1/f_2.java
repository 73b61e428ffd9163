// Stand-in for a success continuation of the remote config fetch: drops the fetch response (completes with null).
package S1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class f_2 implements SuccessContinuation<Object, Object> {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object response) {
        return Tasks.forResult(null);
    }
}
