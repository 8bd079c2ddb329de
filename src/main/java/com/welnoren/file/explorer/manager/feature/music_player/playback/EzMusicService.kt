/*
 * Runs the music player as a media browser service. On creation it obtains the player, gives the
 * framework the player's session token, and prepares playback on a background coroutine once
 * permissions are granted. Playing-state callbacks move the service in and out of the foreground
 * and register or unregister the noisy-audio receiver, keeping the notification in step with the
 * session. Browse requests are answered asynchronously after a permission request: the root leads
 * to one browsable songs node, whose children come from the song repository. Notification actions
 * reach onStartCommand, are mapped onto the session's transport controls, and the intent then goes
 * to the media button receiver.
 */
package com.welnoren.file.explorer.manager.feature.music_player.playback

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.misc.MediaIdBuilder
import app.misc.MediaNotificationProvider
import app.misc.MusicPlayer
import app.misc.NoisyReceiver
import app.misc.PermissionsManager
import org.koin.core.component.KoinComponent as ScopeComponent
import app.misc.SongRepository
import app.misc.disposeOnDestroy
import app.misc.forExternalCallers
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Implements LifecycleOwner through a registry it drives by hand, and passes itself to
 * disposeOnDestroy for its permission subscriptions.
 */
class EzMusicService : MediaBrowserServiceCompat(), ScopeComponent,
    LifecycleOwner {

    private val notificationHelper: MediaNotificationProvider by inject()
    private val songRepository: SongRepository by inject()
    private val permissionsManager: PermissionsManager by inject()

    private lateinit var player: MusicPlayer
    private lateinit var becomingNoisyReceiver: NoisyReceiver
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        // The registry jumps straight to RESUMED here and to DESTROYED in onDestroy, and no states
        // in between are reported.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // player is lateinit, so it must be assigned before everything below, which all reads it.
        player = get()

        permissionsManager.requestPermissions(true)
            .subscribe {
                GlobalScope.launch(Default) {
                    player.prepare()
                }
            }
            .disposeOnDestroy(this)

        // Setting sessionToken during onCreate lets browser clients connect to the player's
        // session; the noisy receiver is built from this same token.
        sessionToken = player.getMediaSessionCompat().sessionToken

        becomingNoisyReceiver = NoisyReceiver(this, sessionToken!!)

        // Starting playback makes the service foreground with a fresh notification; stopping
        // leaves the foreground but keeps the notification (false) and captures state. In both
        // cases the helper is given the session again.
        player.onPlayingState { isPlaying ->
            if (isPlaying) {
                becomingNoisyReceiver.register()
                startForeground(888, notificationHelper.createNotification(player.getMediaSessionCompat()))
            } else {
                becomingNoisyReceiver.unregister()
                stopForeground(false)
                capturePlaybackState()
            }
            notificationHelper.setSession(player.getMediaSessionCompat())
        }

        // Completion only refreshes the notification; the foreground state is left to the
        // playing-state callback.
        player.onCompletion {
            notificationHelper.setSession(player.getMediaSessionCompat())
        }
    }

    override fun onDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // State is captured and the player is released before super.onDestroy runs.
        capturePlaybackState()
        player.release()
        super.onDestroy()
    }

    //This is where you can authenticate the caller app is considered known and reliable
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Only the one package literal gets the tag self, and every other caller gets other; the
        // tag then travels inside every media id derived from this root.
        val packageTag = when (clientPackageName) {
            "com.esasy.file.explorer.file.manager.musicplayer" ->
                "self"
            else ->
                "other"
        }
        // Data type -1 is the value loadChildren checks to recognise the root; the root carries no
        // extras.
        return BrowserRoot(
            MediaIdBuilder(
                "-1",
                null,
                packageTag
            ).build(),
            null
        )
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // detach must come before the asynchronous work so the result can be sent later from the
        // coroutine instead of on return.
        result.detach()
        permissionsManager.requestPermissions(true)
            .subscribe {
                // The children are built on Default, and sendResult is called back on Main.
                GlobalScope.launch(Main) {
                    result.sendResult(
                        withContext(Default) {
                            loadChildren(parentId)
                        }
                    )
                }
            }

            .disposeOnDestroy(this)
    }

    /**
     * Parent -1 yields just the songs node, data type 2 yields the repository's items for the tag,
     * and any other or non-numeric type (mapped to 0) yields an empty list. Example: an id built
     * from 2, null and self returns the repository items unchanged, while the tag other routes
     * them through forExternalCallers.
     */
    private fun loadChildren(parentId: String): ArrayList<MediaBrowserCompat.MediaItem> {
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        val mediaIdBuilder = MediaIdBuilder().fromString(parentId)
        val parentDataTypeValue = mediaIdBuilder.getDataTypeValue()
        val parentParamValue = mediaIdBuilder.getParamValue()
        val tagValue = mediaIdBuilder.getTagValue()
        if (parentDataTypeValue == "-1") {
            addSongsRootItem(mediaItems, tagValue!!)
        } else {
            when (parentDataTypeValue?.toIntOrNull() ?: 0) {
                2 -> {
                    mediaItems.addAll(songRepository.loadMediaItems(tagValue))
                }
            }
        }
        // Check if loading for self
        return if (tagValue != "self") mediaItems.forExternalCallers() else mediaItems
    }

    /**
     * The single browsable item carries data type 2 and the caller's tag, so opening it leads back
     * into the type-2 branch of loadChildren.
     */
    private fun addSongsRootItem(
        mediaItems: MutableList<MediaBrowserCompat.MediaItem>,
        tagValue: String
    ) {
        mediaItems.apply {
            add(
                MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder().apply {
                        setMediaId(
                            MediaIdBuilder(
                                "2",
                                null,
                                tagValue
                            ).build()
                        )
                        setTitle(getString(R.string.txt_songs))
                        setIconUri(Uri.parse("android.resource://com.esasy.file.explorer.file.manager.musicplayer/drawable/icon"))
                        setSubtitle(getString(R.string.txt_songs))
                    }.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )
            )
        }
    }

    // Handles the notification actions, then passes the intent on to the media session
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent, as on a sticky restart, is ignored, and the sticky mode is kept.
        if (intent == null) return Service.START_STICKY
        val mediaControllerCompat = player.getMediaSessionCompat()
        val mediaController = mediaControllerCompat.controller
        val intentAction = intent.action
        intentAction?.let {
            when (it) {
                "action_next" -> mediaController.transportControls.skipToNext()
                "action_previous" -> mediaController.transportControls.skipToPrevious()
                "action_play_pause" -> {
                    // If the session has no playback state yet, play/pause does nothing.
                    val pbState = mediaController.playbackState
                    if (pbState != null) {
                        if (pbState.state == PlaybackStateCompat.STATE_PLAYING ||
                            pbState.state == PlaybackStateCompat.STATE_BUFFERING
                        ) {
                            mediaController.transportControls.pause()
                        } else {
                            // Because && binds tighter than ||, this resumes when ACTION_PLAY is
                            // advertised, or when ACTION_PLAY_PAUSE is advertised and the state is
                            // paused.
                            if (pbState.actions and PlaybackStateCompat.ACTION_PLAY != 0L
                                || pbState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                                pbState.state == PlaybackStateCompat.STATE_PAUSED
                            ) {
                                mediaController.transportControls.play()
                            }
                        }
                    }
                }
                "ACTION_CLOSE" -> {
                    // Close stops playback, removes the notification along with the foreground
                    // state, and ends the service.
                    mediaController.transportControls.stop()
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        // Every non-null intent, including those matched above, is also passed to the media button
        // receiver.
        MediaButtonReceiver.handleIntent(mediaControllerCompat, intent)
        return Service.START_STICKY
    }

    /**
     * Runs on Default and reads only through the session's controller; a null playback state or
     * STATE_NONE skips the reads.
     */
    private fun capturePlaybackState() {
        GlobalScope.launch(Default) {
            // Reads the queue and the current song id while something is loaded; the values are not used
            player.getMediaSessionCompat().controller?.let {
                if (it.playbackState != null && it.playbackState.state != PlaybackStateCompat.STATE_NONE) {
                    val queue = it.queue
                    val currentlyPlayingSongId = it.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                }
            }
        }
    }

    companion object

}
