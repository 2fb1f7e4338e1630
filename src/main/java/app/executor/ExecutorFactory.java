package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors of the process: a pool of a fixed number of threads, or a single thread.
 * TaskExecutors holds the instance.
 */
public interface ExecutorFactory {

    @NonNull
    ExecutorService newBoundedExecutor(int poolSize, ThreadFactory threadFactory, RefreshManager refreshManager);

    @NonNull
    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, RefreshManager refreshManager);
}
