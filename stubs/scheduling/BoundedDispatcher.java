// Stand-in for the coroutine library's limited-parallelism dispatcher: queues blocks and runs them on at
// most `parallelism` workers (TaskRunnable's worker loop) handed to the underlying dispatcher.
package scheduling;

import app.task.TaskRunnable;

import dispatch.TaskDispatcher;

import java.util.ArrayDeque;

public final class BoundedDispatcher implements TaskDispatcher {
    public final TaskDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public BoundedDispatcher(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public boolean isDispatchNeeded() {
        return dispatcher.isDispatchNeeded();
    }

    @Override
    public void dispatch(Object context, Runnable block) {
        Runnable first;
        synchronized (queue) {
            queue.add(block);
            if (workers >= parallelism) return;
            workers++;
            first = queue.poll();
        }
        dispatcher.dispatch(this, new TaskRunnable(8, first, this));
    }

    /** Next queued block, or null when the queue is empty (the polling worker then ends). */
    public Runnable pollTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) workers--;
            return next;
        }
    }
}
