/*
 * Callback given the finished task; CompletableTask runs it through an executor.
 */
package app.task.continuation;

/** Listener for a completed task. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
