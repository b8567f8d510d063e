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

    private static d0<Object> done(Object result) {
        d0<Object> task = new d0<>();
        task.setResult(result);
        return task;
    }

    /** Runs the continuation on the source's result and returns the task the runner settles. */
    private static d0<Object> run(d0<Object> source, Function<Object, Task<?>> continuation) {
        d0<Object> settled = new d0<>();
        new ContinuationRunner(new CompletionHolder(continuation, settled), source).run();
        return settled;
    }

    @Test
    public void handsOnTheOutcomeOfTheReturnedTask() {
        d0<Object> success = run(done(2), result -> done((Integer) result * 21));
        assertTrue(success.d());
        assertEquals(42, success.getResult());

        d0<Object> later = new d0<>();
        d0<Object> failure = run(done(1), result -> later);
        assertFalse(failure.complete);
        IOException boom = new IOException("boom");
        later.setException(boom);
        assertFalse(failure.d());
        assertSame(boom, failure.a());

        d0<Object> cancelled = new d0<>();
        cancelled.setCanceled();
        d0<Object> cancel = run(done(1), result -> cancelled);
        assertTrue(cancel.canceled);
        assertFalse(cancel.d());
    }

    @Test
    public void failuresOfTheSourceAndTheContinuation() {
        IOException cause = new IOException("cause");
        d0<Object> failedSource = new d0<>();
        failedSource.setException(cause);
        assertSame(cause, run(failedSource, result -> done(result)).a());

        assertSame(cause, run(done(1), result -> {
            throw new TaskExecutionException(cause);
        }).a());

        TaskExecutionException wrapper = new TaskExecutionException(new AssertionError("error"));
        assertSame(wrapper, run(done(1), result -> {
            throw wrapper;
        }).a());

        IllegalStateException plain = new IllegalStateException("plain");
        assertSame(plain, run(done(1), result -> {
            throw plain;
        }).a());

        assertTrue(run(done(1), result -> {
            throw new CancellationException();
        }).canceled);

        d0<Object> cancelledSource = new d0<>();
        cancelledSource.setCanceled();
        assertTrue(run(cancelledSource, result -> done(result)).canceled);

        Exception nullTask = run(done(1), result -> null).a();
        assertTrue(nullTask instanceof NullPointerException);
        assertEquals("Continuation returned null", nullTask.getMessage());
    }
}
