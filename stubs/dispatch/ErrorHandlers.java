// Stand-in for the coroutine library's exception handling: reports to the thread's uncaught handler.
package dispatch;

public final class ErrorHandlers {
    public static void handle(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}
