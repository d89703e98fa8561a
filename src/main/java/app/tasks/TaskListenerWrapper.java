/*
 * Pairs a success or failure listener with the executor it runs on. CompletableTask calls
 * dispatch, and dispatch posts a ResultDispatchRunnable only when the task outcome matches the
 * listener's kind.
 */
package app.tasks;

import handlers.ResultDispatchRunnable;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class TaskListenerWrapper {
  // 0 for a failure listener, 1 for a success listener
  public final int kind;
  public final Object lock = new Object();
  public final Object listener;
  public final Executor executor;

  public TaskListenerWrapper(Executor executor, OnSuccessListener listener) {
    this.kind = 1;
    this.listener = listener;
    this.executor = executor;
  }

  public TaskListenerWrapper(Executor executor, OnFailureListener listener) {
    this.kind = 0;
    this.listener = listener;
    this.executor = executor;
  }

  public final void dispatch(final CompletableTask task) {
    if (kind != 0) {
      // Success listeners are skipped unless the task is complete and has no exception.
      if (!task.isSuccessful()) return;
      executor.execute(new ResultDispatchRunnable(this, task, 3));
    } else {
      // Failure listeners fire for any task that is not successful, so an incomplete task with no
      // exception reaches them too.
      if (task.isSuccessful()) return;
      executor.execute(new ResultDispatchRunnable(this, task, 2));
    }
  }
}
