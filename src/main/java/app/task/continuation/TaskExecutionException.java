/*
 * Lets getResult pass on a checked failure without declaring it, keeping that failure as the
 * cause.
 */
package app.task.continuation;

/** Unchecked wrapper around the failure of a task; ContinuationRunner unwraps it. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
