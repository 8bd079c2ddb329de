/*
 * Supplies an immutable empty map for a component, taken from Collections.emptyMap.
 */
package app.misc;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMaps {
    public static Map emptyMapFor(com.applovin.exoplayer2.k.i component) {
        return Collections.emptyMap();
    }
}
