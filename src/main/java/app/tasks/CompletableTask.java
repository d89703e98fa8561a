/*
 * Completion holder implementing the wearable library's Task. The result, exception and completion
 * flag are public fields guarded by lock, and code outside this class sets them. Listeners added
 * before completion wait in listeners until notifyListeners hands each one to
 * TaskListenerWrapper.dispatch and then drops the list. Listeners added once complete is true skip
 * the list and are dispatched at once. Cancellation is never reported.
 */
package app.tasks;

import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.xiaomi.xms.wearable.tasks.Task;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CompletableTask extends Task {
  public final Object lock = new Object();
  public boolean complete;
  public Object result;
  public Exception exception;
  public ArrayList<TaskListenerWrapper> listeners = new ArrayList<>();

  @Override
  public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
    addListener(new TaskListenerWrapper(executor, listener));
    return this;
  }

  @Override
  public Task addOnFailureListener(OnFailureListener listener) {
    // Listeners added without an executor run on the shared main-thread executor, so they are
    // posted to the Android main thread.
    return addOnFailureListener(ExecutorHolder.INSTANCE.mainExecutor, listener);
  }

  @Override
  public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
    addListener(new TaskListenerWrapper(executor, listener));
    return this;
  }

  @Override
  public Task addOnSuccessListener(OnSuccessListener listener) {
    return addOnSuccessListener(ExecutorHolder.INSTANCE.mainExecutor, listener);
  }

  @Override
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  @Override
  public Object getResult() {
    synchronized (lock) {
      // A stored exception is wrapped in a RuntimeException. Otherwise result is returned without
      // checking complete, so it is null until something sets it.
      if (exception != null) {
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  @Override
  public Object getResult(Class exceptionType) {
    synchronized (lock) {
      // A stored exception of the requested type is rethrown unwrapped, so the caller can catch
      // that exact type. isInstance is false for null, so with no exception the method falls
      // through to result.
      if (exceptionType.isInstance(exception)) {
        throw CompletableTask.<RuntimeException>sneakyThrow(exception);
      }
      if (exception != null) {
        throw new RuntimeException(exception);
      }
      return result;
    }
  }

  @Override
  public boolean isCanceled() {
    return false;
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  @Override
  public boolean isSuccessful() {
    synchronized (lock) {
      return complete && exception == null;
    }
  }

  public void notifyListeners() {
    synchronized (lock) {
      for (TaskListenerWrapper listener : listeners) {
        listener.dispatch(this);
      }
      // Nulling the list marks the queued listeners as delivered. addListener only touches the
      // list while complete is false.
      listeners = null;
    }
  }

  public void addListener(TaskListenerWrapper listener) {
    boolean complete;
    synchronized (lock) {
      complete = this.complete;
      if (!complete) {
        listeners.add(listener);
      }
    }
    // Dispatch runs after the lock is released, so a listener that runs on the calling thread does
    // not hold lock.
    if (complete) {
      listener.dispatch(this);
    }
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
