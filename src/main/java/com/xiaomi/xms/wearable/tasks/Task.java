/*
 * The SDK's task contract: CompletableTask implements it and ApiCall fills in the outcome.
 */
package com.xiaomi.xms.wearable.tasks;

import java.util.concurrent.Executor;

/**
 * The outcome of a call to the band. Listeners run once the band has answered.
 */
public abstract class Task<TResult> {

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    /**
     * Per CompletableTaskTest, a listener added after completion still runs.
     */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Exception getException();

    public abstract TResult getResult();

    /**
     * For CompletableTask, a failure of exceptionType is rethrown as is, and any other failure
     * arrives as the cause of a RuntimeException.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
