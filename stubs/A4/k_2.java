// Stand-in for the remote config fetch-and-activate completion listener: logs the outcome.
package A4;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import z4.b_2;

public final class k_2 implements OnCompleteListener<Object> {
    public final int kind;
    public final Object owner;
    public final b_2 remoteConfig;

    public k_2(int kind, Object owner, b_2 remoteConfig) {
        this.kind = kind;
        this.owner = owner;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Object> task) {
        Log.d("RemoteConfig", task.isSuccessful() ? "fetch and activate done" : "fetch and activate failed: " + task.getException());
    }
}
