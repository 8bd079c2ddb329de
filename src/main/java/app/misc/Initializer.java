/*
 * init only calls initDefaults, whose body is empty; the static block runs first, once, at class
 * initialization.
 */
package app.misc;

public abstract class Initializer {
    static {
        com.google.android.exoplayer2.drm.c.b config = ((com.google.android.exoplayer2.drm.c.b) null).a;
    }

    public static void init() {
        initDefaults();
    }

    public static void initDefaults() {
    }
}
