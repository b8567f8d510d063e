/*
 * Checks how ContinuationRunner settles a task from a source task and a continuation that returns
 * another task. Each case builds a finished or pending source, runs the runner once on the calling
 * thread and inspects the task it settled. Results, failures and cancellation of the returned task
 * must pass through, exceptions thrown by the continuation become the settled task's failure or
 * cancellation, and a null returned task is rejected.
 */
package app.task.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.function.Function;

import org.junit.Test;

public class ContinuationRunnerTest {

    /**
     * A task already finished with the result, so the runner can go on at once.
     */
    private static CompletableTask<Object> done(Object result) {
        CompletableTask<Object> task = new CompletableTask<>();
        task.setResult(result);
        return task;
    }

    /** Runs the continuation on the source's result and returns the task the runner settles. */
    private static CompletableTask<Object> run(CompletableTask<Object> source,
            Function<Object, Task<?>> continuation) {
        CompletableTask<Object> settled = new CompletableTask<>();
        // Runs synchronously, so a continuation on a finished source has already settled the task
        // when run returns.
        new ContinuationRunner(new CompletionHolder(continuation, settled), source).run();
        return settled;
    }

    @Test
    public void handsOnTheOutcomeOfTheReturnedTask() {
        CompletableTask<Object> success = run(done(2), result -> done((Integer) result * 21));
        assertTrue(success.isSuccessful());
        assertEquals(42, success.getResult());

        CompletableTask<Object> later = new CompletableTask<>();
        // The returned task is still pending, so the settled task stays incomplete until it fails.
        CompletableTask<Object> failure = run(done(1), result -> later);
        assertFalse(failure.complete);
        IOException boom = new IOException("boom");
        later.setException(boom);
        assertFalse(failure.isSuccessful());
        assertSame(boom, failure.getException());

        CompletableTask<Object> cancelled = new CompletableTask<>();
        cancelled.setCanceled();
        CompletableTask<Object> cancel = run(done(1), result -> cancelled);
        assertTrue(cancel.canceled);
        assertFalse(cancel.isSuccessful());
    }

    @Test
    public void failuresOfTheSourceAndTheContinuation() {
        IOException cause = new IOException("cause");
        CompletableTask<Object> failedSource = new CompletableTask<>();
        failedSource.setException(cause);
        assertSame(cause, run(failedSource, result -> done(result)).getException());

        // A TaskExecutionException wrapping an exception is unwrapped to that cause.
        assertSame(cause, run(done(1), result -> {
            throw new TaskExecutionException(cause);
        }).getException());

        TaskExecutionException wrapper = new TaskExecutionException(new AssertionError("error"));
        // When the wrapped cause is an Error, the wrapper itself becomes the failure.
        assertSame(wrapper, run(done(1), result -> {
            throw wrapper;
        }).getException());

        IllegalStateException plain = new IllegalStateException("plain");
        assertSame(plain, run(done(1), result -> {
            throw plain;
        }).getException());

        // A thrown CancellationException cancels the settled task rather than failing it.
        assertTrue(run(done(1), result -> {
            throw new CancellationException();
        }).canceled);

        CompletableTask<Object> cancelledSource = new CompletableTask<>();
        cancelledSource.setCanceled();
        assertTrue(run(cancelledSource, result -> done(result)).canceled);

        // A continuation returning null fails the task with a NullPointerException and this
        // message.
        Exception nullTask = run(done(1), result -> null).getException();
        assertTrue(nullTask instanceof NullPointerException);
        assertEquals("Continuation returned null", nullTask.getMessage());
    }
}
