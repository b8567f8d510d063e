/*
 * Declares the contract shared by tasks: queries for the outcome and registration of listeners.
 * Each registration returns the task, so calls can be chained.
 */
package app.task.continuation;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Work that completes once: with a result, with a failure or by being cancelled. CompletableTask is
 * the implementation that the services return.
 */
public abstract class Task<T> {

    /** True once the task has completed with a result. */
    public abstract boolean isSuccessful();

    /** The failure the task completed with, or null. */
    public abstract Exception getException();

    /** Calls the listener on the main thread once the task has completed. */
    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

    /** Calls the listener through the executor once the task has completed. */
    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    /**
     * The result. A failed task throws TaskExecutionException around its failure, a cancelled one
     * CancellationException, one still running IllegalStateException.
     */
    public abstract T getResult();

    /**
     * In CompletableTask the listener runs only when isSuccessful is true.
     */
    public abstract Task<T> addOnSuccessListener(Executor executor, OnCompleteListener<T> listener);

    /**
     * Runs only when the task completed with a non-null exception.
     */
    public abstract Task<T> addOnFailureListener(Executor executor, OnCompleteListener<T> listener);

    /**
     * Runs only when the task was cancelled.
     */
    public abstract Task<T> addOnCanceledListener(Executor executor, OnCompleteListener<T> listener);
}
