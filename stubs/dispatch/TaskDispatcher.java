// Stand-in for the coroutine library's dispatcher: says whether it wants work handed back and takes it.
package dispatch;

public interface TaskDispatcher {
    boolean isDispatchNeeded();

    void dispatch(Object context, Runnable block);
}
