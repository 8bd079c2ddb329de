/*
 * Static player callbacks for start, buffering, position and error. Every body is empty, so
 * calling any of them has no effect.
 */
package app.misc;

import com.applovin.exoplayer2.b.h;

/**
 * No-op default implementations of player listener callbacks.
 **/
public abstract class PlayerEvents {
    public static void onPlaybackStarted(h.c player) {
    }

    public static void onBufferingChanged(h.c player, long bufferedPct) {
    }

    public static void onPositionUpdated(h.c player, long positionPct) {
    }

    public static void onPlaybackError(h.c player, Exception exception) {
    }
}
