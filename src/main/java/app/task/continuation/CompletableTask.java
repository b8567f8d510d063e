/*
 * Holds the outcome of one piece of work and the listeners waiting for it. Listeners added before
 * completion are queued as runnables that dispatch to their executors. finish, reached through
 * setResult, setException or setCanceled, records the outcome once under the lock and then runs
 * the queue outside it. Listeners added after completion dispatch at once. The getters are
 * synchronized, so they see a consistent outcome from any thread.
 */
package app.task.continuation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** The task that the services return; whoever runs the work completes it once. */
public class CompletableTask<T> extends Task<T> {
    public boolean complete;
    public boolean canceled;
    public T result;
    public Exception exception;
    /** Listeners waiting for completion, each already bound to its executor. */
    public final List<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The activity is not used; the listener always goes to the main thread.
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, final OnCompleteListener<T> listener) {
        // Each queued runnable only hands the listener to its executor. The thread that completes
        // the task runs listener code itself only when the executor is direct.
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return this;
            }
        }
        // Runs after leaving the lock, so a listener run on the calling thread does not hold the
        // task's monitor.
        call.run();
        return this;
    }

    @Override
    public synchronized T getResult() {
        // The checks run in this order, so a task recorded as both cancelled and failed throws
        // CancellationException.
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task was cancelled");
        }
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnCompleteListener<T> listener) {
        // The filter sits inside an ordinary complete listener, so success, failure and cancel
        // listeners share one queue and its order.
        return addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                listener.onComplete(task);
            }
        });
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnCompleteListener<T> listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.getException() != null) {
                listener.onComplete(task);
            }
        });
    }

    @Override
    public Task<T> addOnCanceledListener(Executor executor, OnCompleteListener<T> listener) {
        return addOnCompleteListener(executor, task -> {
            // Reads this task's own flag; the task passed in is this same task.
            if (canceled) {
                listener.onComplete(task);
            }
        });
    }

    public void setResult(T result) {
        finish(result, null, false);
    }

    public void setException(Exception exception) {
        finish(null, exception, false);
    }

    public void setCanceled() {
        finish(null, null, true);
    }

    public final void finish(T result, Exception exception, boolean canceled) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                // A second completion of any kind throws and leaves the first outcome in place.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            // The queue is copied and cleared under the lock, so each listener runs once even when
            // finish and addOnCompleteListener race.
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
