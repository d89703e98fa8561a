/*
 * Gives each call its task and submits the call to its ApiClient.
 */
package helper;

import app.tasks.CompletableTask;

import com.xiaomi.xms.wearable.ApiCall;
import com.xiaomi.xms.wearable.tasks.Task;

public abstract class BaseWearableHelper {

  /**
   * The call runs once its connection holds the band's service; its answer completes the task.
   */
  @SuppressWarnings("unchecked")
  public static <T> Task<T> runTask(ApiCall call) {
    // The task must exist before submit, because submit completes the call at once when binding
    // has failed.
    call.task = new CompletableTask();
    call.apiClient.submit(call);
    return call.task;
  }
}
