/*
 * Receives the task's result, which is null for Void calls such as launchWearApp.
 */
package com.xiaomi.xms.wearable.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
