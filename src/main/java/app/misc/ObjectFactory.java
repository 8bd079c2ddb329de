package app.misc;

/**
 * Static factories returning a wall clock or a monotonic TimeSource.
 */
public abstract class ObjectFactory {

    public static TimeSource createPrimary() {
        return new WallClock();
    }

    public static TimeSource createSecondary() {
        return new MonotonicClock();
    }
}
