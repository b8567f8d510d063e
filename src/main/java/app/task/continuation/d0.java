package app.task.continuation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** The task that the services return; whoever runs the work completes it once. */
public class d0<T> extends Task<T> {
    public boolean complete;
    public boolean canceled;
    public T result;
    public Exception exception;
    /** Listeners waiting for completion, each already bound to its executor. */
    public final List<Runnable> waiting = new ArrayList<>();

    @Override
    public synchronized boolean d() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Exception a() {
        return exception;
    }

    @Override
    public Task<T> a(Activity activity, c_2<T> listener) {
        return a(TaskExecutors.a, listener);
    }

    /** Calls the listener through the executor once the task has completed. */
    public Task<T> a(Executor executor, final c_2<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.a(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    @Override
    public synchronized T getResult() {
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
    public Task<T> addOnSuccessListener(Executor executor, c_2<T> listener) {
        return a(executor, task -> {
            if (task.d()) {
                listener.a(task);
            }
        });
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, c_2<T> listener) {
        return a(executor, task -> {
            if (task.a() != null) {
                listener.a(task);
            }
        });
    }

    @Override
    public Task<T> addOnCanceledListener(Executor executor, c_2<T> listener) {
        return a(executor, task -> {
            if (canceled) {
                listener.a(task);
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
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
