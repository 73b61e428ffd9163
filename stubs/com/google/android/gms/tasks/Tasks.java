// Stand-in for Play services Tasks: completed tasks, and a callable run on an executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.finish(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.finish(null, e);
        return task;
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            T result;
            // Errors other than Exception escape here and leave the task unfinished; Play services
            // fails the task with them.
            try {
                result = callable.call();
            } catch (Exception e) {
                task.finish(null, e);
                return;
            }
            task.finish(result, null);
        });
        return task;
    }
}
