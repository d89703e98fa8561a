/*
 * Delivers a completed task's outcome, as a Runnable an executor runs, to the listener that a
 * TaskListenerWrapper holds.
 */
package handlers;

import app.tasks.CompletableTask;
import app.tasks.TaskListenerWrapper;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;

public final class ResultDispatchRunnable implements Runnable {
  public final TaskListenerWrapper wrapper;
  public final CompletableTask task;
  public final int kind;

  public ResultDispatchRunnable(TaskListenerWrapper wrapper, CompletableTask task, int kind) {
    this.wrapper = wrapper;
    this.task = task;
    this.kind = kind;
  }

  @Override
  public final void run() {
    // Kind 3 hands the result to a success listener, kind 2 the failure to a failure listener.
    switch (kind) {
      case 3:
        ((OnSuccessListener) wrapper.listener).onSuccess(task.getResult());
        break;
      // Every kind other than 3 is treated as a failure.
      default:
        ((OnFailureListener) wrapper.listener).onFailure(task.getException());
        break;
    }
  }
}
