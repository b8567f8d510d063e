/*
 * Applies the holder's continuation to the source task's result and settles the holder's own task
 * from the outcome: a thrown failure becomes an exception or a cancellation on that task.
 * Otherwise the holder is registered as a listener on the task the continuation returns.
 */
package app.task.continuation;

import java.util.concurrent.CancellationException;

public final class ContinuationRunner implements Runnable {
    public final CompletionHolder holder;
    public final Task source;

    public ContinuationRunner(CompletionHolder completionHolder, Task task) {
        this.holder = completionHolder;
        this.source = task;
    }

    @Override
    public final void run() {
        Task then;
        try {
            then = this.holder.continuation.apply(this.source.getResult());
        } catch (TaskExecutionException e) {
            // The cause is unwrapped when it is an Exception, so the holder's task reports the
            // original failure; otherwise the wrapper itself is stored.
            if (e.getCause() instanceof Exception) {
                this.holder.source.setException((Exception) e.getCause());
                return;
            }
            this.holder.source.setException(e);
            return;
        } catch (CancellationException e) {
            this.holder.source.setCanceled();
            return;
        } catch (Exception e) {
            this.holder.source.setException(e);
            return;
        }
        // A null result leaves no task to listen on, so the holder's task fails with a
        // NullPointerException instead.
        if (then == null) {
            this.holder.source.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // Forward the outcome of the task returned by the continuation to the holder.
        then.addOnSuccessListener(TaskExecutors.direct, this.holder);
        then.addOnFailureListener(TaskExecutors.direct, this.holder);
        then.addOnCanceledListener(TaskExecutors.direct, this.holder);
    }
}
