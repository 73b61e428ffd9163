// Stand-in for the coroutine library's empty context, passed to the error handler.
package coroutine;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public String toString() {
        return "EmptyContext";
    }
}
