/*
 * Plays one video path inside a view. startVideo builds a MediaPlayer, prepares it asynchronously
 * and draws into the TextureView's surface, and every visible change follows state through
 * showState. A companion field remembers the view that started last, so starting one player
 * releases the previous one, and the static pause and resume calls act on that view for the host
 * screen. setUp must supply a path before startVideo does anything, and the header actions reach
 * the host through the three lambdas.
 */
package com.welnoren.file.explorer.manager.utils.video_player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.databinding.ExLayoutStdBinding
import com.welnoren.file.explorer.manager.databinding.ExLayoutStdBindingImpl

/**
 * The video player view of the video screen (layout ex_layout_std): the picture in a TextureView
 * played by the platform MediaPlayer, with start/pause, seek bar and times, and a header with
 * back, title, share, mute and cast. One player plays at a time.
 */
open class ExVideoCoreCommon(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    TextureView.SurfaceTextureListener {

    val binding: ExLayoutStdBinding
    var mBackAction: ((Boolean) -> Unit)? = null
    var mShareAction: (() -> Unit)? = null
    var castAction: (() -> Unit)? = null

    var state = STATE_NORMAL
        private set
    private var path: String? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var muted = false
    /**
     * Only goOnPlayOnPause sets this flag, so goOnPlayOnResume restarts a pause the host made and
     * never one the user made.
     */
    private var pausedByHost = false
    private val textureView = TextureView(context)
    /**
     * Refreshes the bars and times every 500 ms while playing, and stops rescheduling itself in
     * any other state.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            showProgress()
            if (state == STATE_PLAYING) postDelayed(this, 500)
        }
    }

    init {
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this view before the binding wraps it.
        val root = LayoutInflater.from(context).inflate(R.layout.ex_layout_std, this, false)
        addView(root)
        binding = ExLayoutStdBindingImpl(null, root)
        textureView.surfaceTextureListener = this
        // The TextureView fills contentFrame, and its surface reaches the player through the
        // listener methods below.
        binding.contentFrame.addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding.iconLock.setOnClickListener { togglePlay() }
        binding.clarityLayout.setOnClickListener { mBackAction?.invoke(backPress()) }
        binding.volumeLayout.setOnClickListener { mShareAction?.invoke() }
        binding.speedLayout.setOnClickListener { toggleMute() }
        binding.iconPrevious.setOnClickListener { castAction?.invoke() }
        binding.totalText.setOnClickListener { startVideo() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is in milliseconds while formatElapsedTime takes seconds, so a drag to
                // 83_500 shows 01:23. Only user drags change the text here.
                if (fromUser) binding.durationText.text = DateUtils.formatElapsedTime(progress / 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek runs only when the drag ends, and only while the video is playing or
                // paused, where the player has been prepared; otherwise the drag is dropped.
                mediaPlayer?.takeIf { state == STATE_PLAYING || state == STATE_PAUSE }?.seekTo(seekBar.progress)
            }
        })
        showState()
    }

    /** The video to play and the title for the header; playback starts with startVideoAfterPreloading. */
    fun setUp(path: String?, title: String?) {
        // The same path on a view already past NORMAL keeps its running or paused video; any other
        // call releases the player and shows the new title.
        if (this.path == path && state != STATE_NORMAL) return
        releasePlayer()
        this.path = path
        binding.titleText.text = title
        state = STATE_NORMAL
        showState()
    }

    fun startVideoAfterPreloading() = startVideo()

    fun setIconCastAction(@DrawableRes icon: Int) {
        binding.iconPrevious.setImageResource(icon)
    }

    fun getMFloatingListVideo(): ImageView = binding.iconPlay

    fun startVideo() {
        val source = path ?: return
        // Any other view that played last is released before this one takes the shared slot, so
        // two of these views do not play at once.
        current?.takeIf { it !== this }?.releasePlayer()
        current = this
        releasePlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        state = STATE_PREPARING
        showState()
        try {
            // Content and http(s) sources need the Uri form with a context; anything else, such as
            // "/storage/emulated/0/Movies/a.mp4", is opened as a file path.
            if (source.startsWith("content://") || source.startsWith("http")) {
                player.setDataSource(context, Uri.parse(source))
            } else {
                player.setDataSource(source)
            }
            // If the surface already exists, it is attached now; otherwise
            // onSurfaceTextureAvailable attaches it when it arrives.
            surface?.let { player.setSurface(it) }
            player.setOnPreparedListener {
                // Every new player starts at full volume, so the muted flag, which outlives each
                // video, is applied before start.
                if (muted) it.setVolume(0f, 0f)
                it.start()
                state = STATE_PLAYING
                showState()
            }
            player.setOnCompletionListener {
                state = STATE_AUTO_COMPLETE
                showState()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ ->
                state = STATE_ERROR
                showState()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            state = STATE_ERROR
            showState()
        }
    }

    private fun togglePlay() {
        val player = mediaPlayer
        // A tap while PREPARING matches no branch and only redraws. The three idle states restart
        // from the beginning through startVideo, which draws itself, hence the return.
        when (state) {
            STATE_PLAYING -> {
                player?.pause()
                state = STATE_PAUSE
            }
            STATE_PAUSE -> {
                player?.start()
                state = STATE_PLAYING
            }
            STATE_NORMAL, STATE_AUTO_COMPLETE, STATE_ERROR -> {
                startVideo()
                return
            }
        }
        showState()
    }

    private fun toggleMute() {
        muted = !muted
        val volume = if (muted) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
        binding.iconShuffle.alpha = if (muted) 0.4f else 1f
    }

    private fun releasePlayer() {
        removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        // The state is reset and redrawn only when it changed, so releasing an idle view draws
        // nothing extra.
        if (state != STATE_NORMAL) {
            state = STATE_NORMAL
            showState()
        }
    }

    private fun showProgress() {
        val player = mediaPlayer ?: return
        if (state != STATE_PLAYING && state != STATE_PAUSE) return
        val duration = player.duration
        val position = player.currentPosition
        // Both bars take the duration as their maximum and the position as their progress, in
        // milliseconds. durationText gets the position and elapsedText the duration, each in whole
        // seconds.
        binding.seekBar.max = duration
        binding.seekBar.progress = position
        binding.volumeProgress.max = duration
        binding.volumeProgress.progress = position
        binding.durationText.text = DateUtils.formatElapsedTime(position / 1000L)
        binding.elapsedText.text = DateUtils.formatElapsedTime(duration / 1000L)
    }

    private fun showState() {
        binding.loadingProgress.visibility = if (state == STATE_PREPARING) View.VISIBLE else View.INVISIBLE
        binding.brightnessLayout.visibility = if (state == STATE_PREPARING) View.INVISIBLE else View.VISIBLE
        binding.iconLock.setImageResource(if (state == STATE_PLAYING) R.drawable.ic_mini_pause else R.drawable.ic_mini_play)
        binding.currentText.visibility = if (state == STATE_AUTO_COMPLETE) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility = if (state == STATE_ERROR) View.VISIBLE else View.INVISIBLE
        binding.iconClose.visibility = if (state == STATE_NORMAL) View.VISIBLE else View.INVISIBLE
        // Old callbacks are removed first, so at most one updater chain runs. Any state other than
        // playing shows one snapshot instead, for example the position where a pause stopped.
        removeCallbacks(progressUpdater)
        if (state == STATE_PLAYING) post(progressUpdater) else showProgress()
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    /**
     * The player is detached before the surface is released, so it never draws into a released
     * surface; returning true lets the TextureView release the texture itself.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_PREPARING = 1
        const val STATE_PLAYING = 4
        const val STATE_PAUSE = 5
        const val STATE_AUTO_COMPLETE = 6
        const val STATE_ERROR = 7

        private var current: ExVideoCoreCommon? = null

        /** The player has nothing of its own to undo on back (it has no full-screen mode). */
        @JvmStatic
        fun backPress(): Boolean = false

        @JvmStatic
        fun releaseAllVideos() {
            current?.releasePlayer()
            current = null
        }

        @JvmStatic
        fun goOnPlayOnPause() {
            val player = current ?: return
            // Only a playing video is paused; togglePlay has already moved the state to PAUSE when
            // the flag is set.
            if (player.state == STATE_PLAYING) {
                player.togglePlay()
                player.pausedByHost = true
            }
        }

        @JvmStatic
        fun goOnPlayOnResume() {
            val player = current ?: return
            if (player.pausedByHost && player.state == STATE_PAUSE) {
                player.pausedByHost = false
                player.togglePlay()
            }
        }
    }
}

/** The video screen's player. */
class ExVideoCommonView(context: Context, attrs: AttributeSet?) : ExVideoCoreCommon(context, attrs)
