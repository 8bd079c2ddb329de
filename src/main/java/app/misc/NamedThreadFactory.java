/*
 * Wraps the default thread factory so each new thread is named prefix-N, with N counting from 1
 * per factory (for example "io-1", then "io-2").
 */
package app.misc;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = defaultFactory.newThread(r);
        // getAndIncrement keeps the numbers unique even when threads are created concurrently.
        thread.setName(namePrefix + "-" + threadNumber.getAndIncrement());
        return thread;
    }
}
