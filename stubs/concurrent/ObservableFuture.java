// Stand-in for the futures library's listenable future: a CompletableFuture that takes listeners.
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ObservableFuture<V> extends CompletableFuture<V> {
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
