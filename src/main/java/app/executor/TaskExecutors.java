/*
 * Hands out ExecutorService instances through one process-wide ExecutorFactory. The default
 * factory builds a fixed pool of poolSize threads fed by an unbounded queue, and wraps it so
 * callers cannot change its configuration. The single-thread executor is the same pool with a size
 * of one.
 */
package app.executor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutors {
  private static final ExecutorFactory DEFAULT = new DefaultExecutorFactory();

  /**
   * volatile so that each read in getInstance sees the latest written factory from any thread; it
   * starts as DEFAULT.
   */
  private static volatile ExecutorFactory instance = DEFAULT;

  private TaskExecutors() {}

  /** Access the {@link ExecutorFactory} instance */
  public static ExecutorFactory getInstance() {
    return TaskExecutors.instance;
  }

  private static class DefaultExecutorFactory implements ExecutorFactory {

    @SuppressLint("ThreadPoolCreation")
    @NonNull
    public ExecutorService newBoundedExecutor(
        int poolSize, ThreadFactory threadFactory, RefreshManager refreshManager) {
      ThreadPoolExecutor executor =
          new ThreadPoolExecutor(
              poolSize,
              poolSize,
              60,
              TimeUnit.SECONDS,
              new LinkedBlockingQueue<>(),
              threadFactory);
      // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
      // poolSize. Letting core threads time out means an idle pool drops to zero threads after 60
      // seconds.
      executor.allowCoreThreadTimeOut(true);
      return Executors.unconfigurableExecutorService(executor);
    }

    @NonNull
    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, RefreshManager refreshManager) {
      return newBoundedExecutor(1, threadFactory, refreshManager);
    }
  }
}
