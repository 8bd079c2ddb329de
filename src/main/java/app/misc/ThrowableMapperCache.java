/*
 * Keeps one mapper per throwable class, created on first request by ExceptionMappers.createMapper
 * and shared by all threads through a static read-write lock and a weak-keyed map. Lookups run
 * under the read lock; a miss moves to the write lock, checks again, then creates and stores.
 */
package app.misc;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A {@link ThrowableMapperBase} which maintains a thread-safe cache of created mappers.  */
public final class ThrowableMapperCache extends ThrowableMapperBase {

    /** An instance of {@link ThrowableMapperCache} class. */
    public static final ThrowableMapperCache instance = new ThrowableMapperCache();

    public final static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Keys are held weakly, so an entry can be dropped once nothing else refers to its class.
     */
    public final static WeakHashMap<Class<? extends Throwable>, OneArgFunction<Throwable, Throwable>> mapperCache = new WeakHashMap<>();

    @Override
    public OneArgFunction<Throwable, Throwable> getMapper(Class<? extends Throwable> classTag) {
        OneArgFunction<Throwable, Throwable> mapper;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            mapper = mapperCache.get(classTag);
        } finally {
            readLock.unlock();
        }
        OneArgFunction<Throwable, Throwable> mapper2 = mapper;
        if (mapper2 != null) {
            return mapper2;
        }
        // Release the read holds of this thread before taking the write lock; they are restored afterwards
        ReentrantReadWriteLock.ReadLock readLock2 = lock.readLock();
        // A thread that already holds the write lock can take it again reentrantly, so in that
        // case no read holds are released.
        int nestedHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < nestedHoldCount; i++) {
            readLock2.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            OneArgFunction<Throwable, Throwable> mapper3;
            // Checked again because another thread may have stored a mapper between the read and
            // write phases; if createMapper throws, nothing is cached.
            OneArgFunction<Throwable, Throwable> mapper4 = mapperCache.get(classTag);
            if (mapper4 != null) {
                mapper3 = mapper4;
            } else {
                mapper3 = ExceptionMappers.createMapper(classTag);
                mapperCache.put(classTag, mapper3);
            }
            return mapper3;
        } finally {
            // Read holds are taken back while the write lock is still held, which
            // ReentrantReadWriteLock permits, and only then is the write lock released.
            for (int i2 = 0; i2 < nestedHoldCount; i2++) {
                readLock2.lock();
            }
            writeLock.unlock();
        }
    }
}
