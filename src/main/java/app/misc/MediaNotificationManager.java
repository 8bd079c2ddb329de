/*
 * Builds and posts the media playback notification for a MediaSessionCompat. setSession posts to a
 * Handler, which runs notifySession, which builds through createNotification and shows the result
 * under a fixed id. createNotification reads title, artist, album and art from the session
 * metadata and adds previous, play/pause and next actions that start EzMusicService with action
 * strings. It also sets the colour from the album art. Without metadata or playback state it
 * returns the plain notification from buildDefaultNotification instead. Both builders first ensure
 * the channel exists and share the startTime field as their when value.
 */
package app.misc;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.palette.graphics.Palette;

import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.feature.music_player.playback.EzMusicService;
import com.welnoren.file.explorer.manager.feature.music_player.ui.activities.MusicPlayerActivity;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class MediaNotificationManager implements MediaNotificationProvider {
    public final Application context;
    public final NotificationManager notificationManager;
    /**
     * Milliseconds of the first full notification, or -1 until one is built; passed to setWhen so
     * the timestamp stays fixed across updates.
     */
    public long startTime;

    public MediaNotificationManager(Application context, NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.context = context;
        this.notificationManager = notificationManager;
        this.startTime = -1L;
    }

    /**
     * All three action PendingIntents use request code 0; they stay distinct because their intents
     * carry different action strings, and FLAG_IMMUTABLE stops the intent being altered when sent.
     */
    public final androidx.core.app.NotificationCompat.Action buildNextAction(Context context) {
        return new androidx.core.app.NotificationCompat.Action(R.drawable.ic_noti_next, "", PendingIntent.getService(
                context,
                0,
                new Intent(context, EzMusicService.class).setAction("action_next"),
                PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * The caller picks the icon from the playback state, so the button shows pause while playing
     * and play otherwise.
     */
    public final androidx.core.app.NotificationCompat.Action buildPlayPauseAction(Context context, int icon) {
        Intent intent = new Intent(context, EzMusicService.class);
        intent.setAction("action_play_pause");
        PendingIntent service = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return new androidx.core.app.NotificationCompat.Action(icon, "", service);
    }

    public final androidx.core.app.NotificationCompat.Action buildPreviousAction(Context context) {
        return new androidx.core.app.NotificationCompat.Action(R.drawable.ic_noti_back, "", PendingIntent.getService(
                context,
                0,
                new Intent(context, EzMusicService.class).setAction("action_previous"),
                PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Called before every build so the channel exists before anything is posted; recreating an
     * existing channel id does not add a second channel. It returns without work when
     * IconUriResolver reports no channel support.
     */
    public final void createChannel() {
        if (!IconUriResolver.INSTANCE.supportsNotificationChannels()) {
            return;
        } else {
            String name = context.getString(R.string.media_playback);
            Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.string.media_playback)");
            // This id must match the one given to both NotificationCompat.Builder calls; changing
            // it here alone would post to a channel that was never created.
            NotificationChannel channel = new NotificationChannel("Ez_channel_01", name, 2);
            channel.setDescription(context.getString(R.string.media_playback_controls));
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(1);
            this.notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Placeholder with no actions or media style; its when is startTime, which is still -1 if no
     * full notification has been built yet.
     */
    public final Notification buildDefaultNotification() {
        createChannel();
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, "Ez_channel_01");
        builder.setSmallIcon(R.drawable.ic_ex_blue);
        builder.setContentTitle("EZ");
        builder.setColorized(true);
        builder.setShowWhen(false);
        builder.setWhen(this.startTime);
        builder.setVisibility(1);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, CHANNEL…PUBLIC)\n        }.build()");
        return notification;
    }

    // Posted from setSession; failures while showing the notification are ignored.
    public static final void notifySession(MediaNotificationManager manager, MediaSessionCompat mediaSession) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(mediaSession, "$mediaSession");

        try {
            // The fixed id 888 makes every post replace the previous media notification instead of
            // adding another.
            manager.notificationManager.notify(888, manager.createNotification(mediaSession));
        } catch (Exception e) {
        }
    }

    @Override
    public Notification createNotification(MediaSessionCompat mediaSession) {
        Intrinsics.checkNotNullParameter(mediaSession, "mediaSession");
        // A session with no metadata or no playback state yet gets the placeholder, since both are
        // needed for the text fields and the play/pause choice.
        if (mediaSession.getController().getMetadata() == null || mediaSession.getController().getPlaybackState() == null) {
            return this.buildDefaultNotification();
        } else {
            // A key missing from the metadata yields null, which leaves that text or the large
            // icon unset on the builder.
            String album = mediaSession.getController().getMetadata().getString("android.media.metadata.ALBUM");
            String artist = mediaSession.getController().getMetadata().getString("android.media.metadata.ARTIST");
            String title = mediaSession.getController().getMetadata().getString("android.media.metadata.TITLE");
            Bitmap albumArt = mediaSession.getController().getMetadata().getBitmap("android.media.metadata.ALBUM_ART");

            int playPauseIcon;
            if (PlaybackUtils.isPlaying(mediaSession)) {
                playPauseIcon = R.drawable.ic_noti_pause;
            } else {
                playPauseIcon = R.drawable.ic_noti_play;
            }

            Intent intent = new Intent(this.context, MusicPlayerActivity.class);
            PendingIntent contentIntent = UtilsApp.INSTANCE.getActivityIntent(this.context, 0, intent);
            // Set only once, so later updates keep the first timestamp.
            if (this.startTime == -1L) {
                this.startTime = System.currentTimeMillis();
            }

            this.createChannel();
            // Compact-view indices 0, 1 and 2 refer to the actions in the order they are added
            // below (previous, play/pause, next), so reordering the addAction calls changes which
            // buttons show when collapsed.
            NotificationCompat.MediaStyle style = (new NotificationCompat.MediaStyle()).setMediaSession(mediaSession.getSessionToken()).setShowCancelButton(true).setShowActionsInCompactView(new int[]{0, 1, 2}).setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 1L));
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this.context, "Ez_channel_01");
            builder.setStyle(style);
            builder.setSmallIcon(R.drawable.ic_ex_blue);
            builder.setLargeIcon(albumArt);
            builder.setContentIntent(contentIntent);
            builder.setContentTitle(title);
            builder.setContentText(artist);
            builder.setSubText(album);
            builder.setColorized(true);
            builder.setShowWhen(false);
            builder.setWhen(this.startTime);
            builder.setVisibility(1);
            builder.setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 1L));
            builder.addAction(this.buildPreviousAction(this.context));
            builder.addAction(this.buildPlayPauseAction(this.context, playPauseIcon));
            builder.addAction(this.buildNextAction(this.context));

            // Palette falls back to the blue resource when it finds no vibrant swatch; any
            // exception is swallowed so the notification still builds, just without a set colour.
            try {
                if (albumArt != null) {
                    builder.setColor(Palette.from(albumArt).generate().getVibrantColor(ContextCompat.getColor(this.context, R.color.color_blue_circle)));
                } else {
                    builder.setColor(ContextCompat.getColor(this.context, R.color.color_blue_circle));
                }
            } catch (Exception e) {
            }

            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "builder.build()");
            return notification;
        }
    }

    @Override
    public void setSession(MediaSessionCompat mediaSession) {
        Intrinsics.checkNotNullParameter(mediaSession, "mediaSession");
        // The Handler posts to the calling thread's Looper, so setSession must run on a thread
        // that has one, and the notification appears only after setSession returns.
        MediaNotificationManager manager = this;
        (new Handler()).post(() -> notifySession(manager, mediaSession));
    }
}
