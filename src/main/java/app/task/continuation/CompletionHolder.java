/*
 * Copies a finished task's outcome, whether success, failure or cancellation, onto source by
 * calling the matching setter.
 */
package app.task.continuation;

import java.util.function.Function;

/**
 * Ties a continuation to the task it settles: the outcome of the task that the continuation
 * returns is handed on to source.
 */
public final class CompletionHolder implements OnCompleteListener<Object> {
    public final Function<Object, Task<?>> continuation;
    public final CompletableTask<Object> source;

    public CompletionHolder(Function<Object, Task<?>> continuation, CompletableTask<Object> source) {
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // source must still be incomplete, because a second finish throws IllegalStateException. A
        // task with neither success nor an exception is passed on as cancelled.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            source.setCanceled();
        }
    }
}
