package app.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each get call creates and returns a new single-thread executor built with the DEFAULT thread
 * factory.
 */
public final class SingleThreadExecutorSupplier implements Supplier {
  @Override
  public final Object get() {
    ExecutorService executorService =
        Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
    NullChecks.checkNotNull(executorService);
    return executorService;
  }
}
