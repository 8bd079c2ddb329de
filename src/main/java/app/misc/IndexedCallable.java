/*
 * Defers one call of cache.apply with a fixed index behind ResultProducer; produce runs that call
 * and always returns null.
 */
package app.misc;

public final class IndexedCallable implements ResultProducer {
    public final IndexedCache cache;
    public final int index;

    public IndexedCallable(IndexedCache cache, int index) {
        this.cache = cache;
        this.index = index;
    }

    @Override
    public final Object produce() {
        this.cache.apply(this.index);
        return null;
    }
}
