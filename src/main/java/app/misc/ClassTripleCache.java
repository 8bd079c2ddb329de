/*
 * Caches a list of classes for each ordered triple of classes, and the map is guarded by its own
 * lock. Lookups borrow one reusable MultiClassKey from pendingKey, so a lookup usually allocates
 * nothing. Stores always use a fresh key, because the borrowed key is mutated on the next lookup.
 */
package app.misc;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassTripleCache {
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public List<Class<?>> getCached(Class<?> type1, Class<?> type2, Class<?> type3) {
        // getAndSet(null) gives the key to this thread alone; a concurrent caller finds null and
        // builds its own key.
        MultiClassKey key = pendingKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(type1, type2, type3);
        } else {
            key.set(type1, type2, type3);
        }
        final List<Class<?>> cached;
        synchronized (cache) {
            cached = cache.get(key);
        }
        pendingKey.set(key);
        return cached;
    }

    public void putCached(Class<?> type1, Class<?> type2, Class<?> type3, List<Class<?>> encodables) {
        synchronized (cache) {
            cache.put(new MultiClassKey(type1, type2, type3), encodables);
        }
    }
}
