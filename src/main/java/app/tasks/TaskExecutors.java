/*
 * Holds the pool sizes, derived from the processor count and read by ExecutorHolder, and the
 * single MainThreadExecutor that the task classes share.
 */
package app.tasks;

public final class TaskExecutors {
  public static final TaskExecutors INSTANCE = new TaskExecutors();

  public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
  public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

  public final MainThreadExecutor mainExecutor = new MainThreadExecutor();
}
