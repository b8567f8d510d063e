package app.task.continuation;

import java.util.function.Function;

/**
 * Ties a continuation to the task it settles: the outcome of the task that the continuation
 * returns is handed on to source.
 */
public final class CompletionHolder implements c_2<Object> {
    public final Function<Object, Task<?>> continuation;
    public final d0<Object> source;

    public CompletionHolder(Function<Object, Task<?>> continuation, d0<Object> source) {
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public void a(Task<Object> task) {
        if (task.d()) {
            source.setResult(task.getResult());
        } else if (task.a() != null) {
            source.setException(task.a());
        } else {
            source.setCanceled();
        }
    }
}
