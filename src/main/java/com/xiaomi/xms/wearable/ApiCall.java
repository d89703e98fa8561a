/*
 * Base of every SDK call. A subclass supplies answer(), call() turns its return value or exception
 * into an outcome, and complete() stores that outcome in the shared task and then tells the
 * listeners.
 */
package com.xiaomi.xms.wearable;

import android.os.RemoteException;

import app.tasks.CompletableTask;
import app.tasks.RemoteCallTask;

/**
 * A call to the band's service. BaseWearableHelper.runTask gives it its task; the call completes
 * that task with the band's answer, or with the failure that the band reports.
 */
public abstract class ApiCall extends RemoteCallTask {
    public final ApiClient apiClient;
    /**
     * BaseWearableHelper.runTask sets this before submission; complete() would fail on a null
     * task.
     */
    public CompletableTask task;

    protected ApiCall(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Asks the band's service and returns its answer. */
    protected abstract Object answer() throws RemoteException;

    @Override
    public void call() {
        Object result = null;
        Exception failure = null;
        try {
            result = answer();
        } catch (Exception e) {
            failure = e;
        }
        complete(result, failure);
    }

    public void complete(Object result, Exception exception) {
        synchronized (task.lock) {
            task.result = result;
            task.exception = exception;
            task.complete = true;
        }
        // Listeners are told after the lock is released, so they never run while holding it.
        task.notifyListeners();
    }
}
