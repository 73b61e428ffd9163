package app.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementation which directly executes operation that is instantly returned to the caller.
 */
public final class DirectExecutor implements Executor {
    /**
     * Instance of the implementation
     */
    public static final DirectExecutor instance = new DirectExecutor();

    /**
     * Execute the runnable instantly
     * @param runnable runnable to be executed
     */
    @Override
    public final void execute(Runnable runnable) {
        // Runs synchronously on the caller's thread, so any exception propagates straight to the
        // caller.
        runnable.run();
    }
}
