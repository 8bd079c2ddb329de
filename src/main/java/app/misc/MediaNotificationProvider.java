/*
 * Receives a media session and builds a notification from a given session.
 */
package app.misc;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public interface MediaNotificationProvider {
    void setSession(MediaSessionCompat session);

    Notification createNotification(MediaSessionCompat session);
}
