package app.misc;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;

/**
 * Static factories returning a wall clock or a monotonic Clock.
 */
public abstract class ObjectFactory {

    public static Clock createPrimary() {
        return new WallClock();
    }

    public static Clock createSecondary() {
        return new UptimeClock();
    }
}
