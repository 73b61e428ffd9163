// Stand-in for the Play services Task: a result or an exception set once; listeners run when it is set
// (listeners without an executor run on the main looper).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<T> {
    static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {}

    void finish(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    private Task<T> whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    /**
     * There is no canceled state here, unlike Play services tasks, which also track cancellation.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Wraps in a plain RuntimeException; Play services throws RuntimeExecutionException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return whenDone(MAIN, () -> listener.onComplete(this));
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return whenDone(MAIN, () -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return whenDone(MAIN, () -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            Task<R> inner;
            try {
                inner = continuation.then(this);
            } catch (Exception e) {
                next.finish(null, e);
                return;
            }
            inner.whenDone(Runnable::run, () -> next.finish(inner.result, inner.exception));
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        return continueWithTask(executor, t -> t.exception != null ? Tasks.forException(t.exception) : continuation.then(t.result));
    }
}
