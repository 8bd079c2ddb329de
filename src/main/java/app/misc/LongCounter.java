/*
 * Collects long values into an atomic running total, so concurrent add calls are not lost.
 */
package app.misc;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter implements LongCollector {
    public final AtomicLong total = new AtomicLong();

    @Override
    public void add(long j) {
        this.total.getAndAdd(j);
    }
}
