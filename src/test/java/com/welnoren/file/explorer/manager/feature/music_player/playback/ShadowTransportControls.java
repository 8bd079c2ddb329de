package com.welnoren.file.explorer.manager.feature.music_player.playback;

import android.media.session.MediaController;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no system side between a media controller and its session; this carries a
 * controller's transport calls to the one session under test, as the system would.
 */
@Implements(MediaController.TransportControls.class)
public class ShadowTransportControls {
    public static MediaSessionCompat.Callback session;

    @Implementation
    protected void play() {
        session.onPlay();
    }

    @Implementation
    protected void pause() {
        session.onPause();
    }

    @Implementation
    protected void stop() {
        session.onStop();
    }

    @Implementation
    protected void skipToNext() {
        session.onSkipToNext();
    }

    @Implementation
    protected void skipToPrevious() {
        session.onSkipToPrevious();
    }

    /** Repeat and shuffle travel as custom actions that the session's framework callback unpacks. */
    @Implementation
    protected void sendCustomAction(String action, Bundle args) throws ReflectiveOperationException {
        java.lang.reflect.Field fwk = MediaSessionCompat.Callback.class.getDeclaredField("mCallbackFwk");
        fwk.setAccessible(true);
        ((android.media.session.MediaSession.Callback) fwk.get(session)).onCustomAction(action, args);
    }

    @Implementation
    protected void seekTo(long pos) {
        session.onSeekTo(pos);
    }

    @Implementation
    protected void playFromMediaId(String mediaId, Bundle extras) {
        session.onPlayFromMediaId(mediaId, extras);
    }
}
