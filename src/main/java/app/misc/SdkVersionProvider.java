/*
 * Supplies Kotlin's platform default Random. It uses the thread-local-backed one when the Android
 * SDK level is 24 or higher or unknown, and otherwise falls back to the JDK 7 implementation. The
 * level is read once, by reflection, in the nested class's static initializer, and every later
 * check reuses that cached value.
 */
package app.misc;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SdkVersionProvider extends JDK7PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        return isSdkAtLeast(24) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

    // An unknown SDK level counts as new enough.
    private final boolean isSdkAtLeast(int i) {
        Integer sdkInt = SdkVersion.sdkInt;
        return sdkInt == null || sdkInt.intValue() >= i;
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Looking the class up by name means that where it is absent the lookup throws,
                // the catch swallows it, and the level stays null.
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Object obj = cls.getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable ignored) {
                num = null;
            }
            // Zero or negative levels also become null, so isSdkAtLeast answers true for them.
            sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }
    }
}
