// Stand-in for the remote config cache: b() completes with the cached configs, none here (null).
package A4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    public Task<Object> b() {
        return Tasks.forResult(null);
    }
}
