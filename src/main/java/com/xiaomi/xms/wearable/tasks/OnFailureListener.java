/*
 * Receives the exception that a failed call stored in its task.
 */
package com.xiaomi.xms.wearable.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
