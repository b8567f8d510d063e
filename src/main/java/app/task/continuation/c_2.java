package app.task.continuation;

/** Listener for a completed task. */
public interface c_2<T> {
    void a(Task<T> task);
}
