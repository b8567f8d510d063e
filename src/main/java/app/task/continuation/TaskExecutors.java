/*
 * Supplies two executors for task listeners: one runs work on the calling thread, the other posts
 * it to the main looper through a new Handler each time.
 */
package app.task.continuation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs the work at once, on the calling thread. */
    public static final Executor direct = Runnable::run;

    /** Runs the work on the main thread. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
