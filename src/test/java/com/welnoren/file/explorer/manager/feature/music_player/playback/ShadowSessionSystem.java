/*
 * Two Robolectric shadows share static lists of live controllers and of sessions that have set
 * metadata or a queue. A session shadow runs the real setter, remembers the value, registers
 * itself and pushes the value to every controller whose token matches. A controller shadow
 * registers itself on construction and copies what a matching session already holds, so the order
 * in which session and controller are made does not matter. The resetter clears both lists between
 * tests.
 */
package com.welnoren.file.explorer.manager.feature.music_player.playback;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no system side between a media session and its controllers: the metadata and
 * queue a session sets reach no controller (play state, repeat and shuffle go through the
 * compat library's in-process binder). These carry them to the controllers of the session's
 * token, as the system would.
 */
public final class ShadowSessionSystem {
    /**
     * Holds real controllers, not their shadows; ofThisSession extracts the shadow when it needs
     * one.
     */
    private static final List<MediaController> controllers = new ArrayList<>();
    /**
     * A session is added only on its first setMetadata or setQueue, so one that never set either
     * is not seen by new controllers.
     */
    private static final List<Session> sessions = new ArrayList<>();

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject private MediaController real;
        private List<MediaSession.QueueItem> queue;

        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            controllers.add(real);
            // A controller made later starts from what its session holds.
            for (Session session : sessions) {
                if (session.real.getSessionToken().equals(token)) {
                    setMetadata(session.metadata);
                    queue = session.queue;
                }
            }
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            // Null until a matching session has set a queue.
            return queue;
        }

        @Resetter
        public static void reset() {
            controllers.clear();
            sessions.clear();
        }
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject private MediaSession real;
        private MediaMetadata metadata;
        private List<MediaSession.QueueItem> queue;

        private List<Controller> ofThisSession() {
            List<Controller> found = new ArrayList<>();
            // Walks a copy, so controllers added while callbacks run do not disturb the iteration.
            for (MediaController controller : new ArrayList<>(controllers)) {
                if (controller.getSessionToken().equals(real.getSessionToken())) {
                    found.add((Controller) org.robolectric.shadow.api.Shadow.extract(controller));
                }
            }
            return found;
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // The @Direct reflector runs the framework's own setter, bypassing this shadow so it
            // does not call itself.
            reflector(SessionReflector.class, real).setMetadata(metadata);
            this.metadata = metadata;
            if (!sessions.contains(this)) sessions.add(this);
            for (Controller controller : ofThisSession()) controller.executeOnMetadataChanged(metadata);
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> queue) {
            reflector(SessionReflector.class, real).setQueue(queue);
            this.queue = queue;
            if (!sessions.contains(this)) sessions.add(this);
            for (Controller controller : ofThisSession()) {
                // The stored queue is updated before the callbacks fire, so a callback reading
                // getQueue sees the new list.
                controller.queue = queue;
                for (MediaController.Callback callback : controller.getCallbacks()) callback.onQueueChanged(queue);
            }
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        void setQueue(List<MediaSession.QueueItem> queue);
    }
}
