// Stand-in for the futures library's getDone: the result of a finished future, without waiting.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResults {
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
