/*
 * Builds a shared background thread pool sized from TaskExecutors and exposes the same main-thread
 * executor that TaskExecutors holds. With 4 processors the pool has 5 core threads and at most 9.
 */
package app.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
  public static final ExecutorHolder INSTANCE = new ExecutorHolder();
  public final ThreadPoolExecutor threadPool;
  public final MainThreadExecutor mainExecutor;

  public ExecutorHolder() {
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            TaskExecutors.CORE_POOL_SIZE,
            TaskExecutors.MAX_POOL_SIZE,
            1L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    // Idle threads, core ones included, end after the one-second keep-alive. Because the queue is
    // unbounded, extra work waits in the queue instead of adding threads past the core size.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    threadPool = threadPoolExecutor;
    mainExecutor = TaskExecutors.INSTANCE.mainExecutor;
  }
}
