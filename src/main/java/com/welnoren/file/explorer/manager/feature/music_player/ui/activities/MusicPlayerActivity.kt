/*
 * Plays an audio file handed to the app, either by a view intent or by a "SONG_FROM_PATH" intent
 * carrying a path in "SONG_FROM_ID", and hosts the now-playing screen with a bottom sheet of
 * controls. Once permissions are granted, setupUI waits for the view model's root media id, then
 * adds the fragments and runs handleIntent, which turns the intent into a song from SongRepository
 * and passes it to MainViewModel.mediaItemClicked. A content uri with no resolvable real path is
 * first copied into app storage on the IO dispatcher, and that copy is played. Bottom sheet state
 * changes drive a dim overlay and are forwarded to one registered BottomSheetListener.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import app.misc.AnalyticsLogger
import app.misc.BottomSheetControlsFragment
import app.misc.BottomSheetListener
import app.misc.SongRepository
import com.welnoren.file.explorer.manager.feature.music_player.ui.fragments.NowPlayingFragment
import app.shared.common.addTo
import app.shared.common.bindContentView
import app.shared.common.observeValue
import app.shared.common.replaceFragment
import app.shared.common.viewInvisibility
import app.shared.common.viewVisibility

import com.welnoren.file.explorer.manager.base.office.RealPathUtil
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.MusicPlayerActivityBinding
import com.welnoren.file.explorer.manager.feature.music_player.ui.activities.base.PermissionsActivity
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.ex_file.office.fc.util.IOUtils
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MusicPlayerActivity : PermissionsActivity() {
    private val songRepository: SongRepository by inject()

    /**
     * Stays null until setupUI gets past the binding check, so every caller uses a null-safe call
     * and does nothing before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val mainViewModel: MainViewModel by viewModel()
    private var binding: MusicPlayerActivityBinding? = null
    /**
     * Holds at most one listener; each setBottomSheetListener call replaces the previous one.
     */
    private var bottomSheetListener: BottomSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.music_player_activity) as MusicPlayerActivityBinding
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // setupUI runs either at once or after the permission request emits, so no fragment or
        // intent handling happens before that point.
        if (!permissionsManager.hasPermissions()) {
            permissionsManager.requestPermissions()
                .subscribe {
                    setupUI()
                }.addTo(this)
        } else {
            setupUI()
        }
    }

    fun playFromContentUri() {
        // If no real path can be found, the content is copied to a local file instead of being
        // played straight from the uri.
        val realPath = RealPathUtil.getRealPath(this@MusicPlayerActivity, intent.data)
        if (realPath == null) {
            val fileNameByUri = getFileNameByUri(this@MusicPlayerActivity, intent.data)
            // getExternalFilesDir can return null; File with a null parent then resolves the name
            // on its own.
            val filePath = fileInDir(this@MusicPlayerActivity.getExternalFilesDir(null), fileNameByUri).absolutePath

            // Copy the content into app storage off the main thread, then play the local copy
            lifecycleScope.launch(Dispatchers.Main) {
                val pathIntent = withContext(Dispatchers.IO) {
                    retrieveFilePath(
                        intent.data,
                        filePath
                    )
                    filePath
                }
                // If the copy failed and its partial file was deleted, the song is built from the
                // uri string itself, and the coroutine ends when the intent has no data.
                var pathNew = pathIntent
                if (!File(pathNew).exists()) {
                    pathNew = intent.data?.toString() ?: return@launch
                }

                LoggerUtil.d("MusicPlayerActivity,path=$filePath, pathNew=$pathNew")
                val song = songRepository.getSong(pathNew)
                val extras = Bundle()
                extras.putParcelable("SONG_OTHER_FILE", song)
                mainViewModel.mediaItemClicked(song, extras)
            }

        } else {
            val song = songRepository.getSong(realPath)
            LoggerUtil.d("MusicPlayerActivity,path=$realPath")

            val extras = Bundle()
            extras.putParcelable("SONG_OTHER_FILE", song)
            mainViewModel.mediaItemClicked(song, extras)
        }
    }


    /**
     * Keeps only the last name component, so a display name such as "../../a.mp3" becomes "a.mp3"
     * inside baseDir. Empty, "." and ".." become "unknown", which keeps the target inside baseDir.
     */
    private fun fileInDir(baseDir: File?, name: String): File {
        val baseName = File(name).name
        val fileName = if (baseName.isEmpty() || baseName == "." || baseName == "..") "unknown" else baseName
        return File(baseDir, fileName)
    }

    /** The activity is singleTask: a song opened while the player is up arrives here and plays. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first because playFromContentUri and later setupUI observers read the
        // activity's intent rather than the parameter.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Intents with no action are ignored, and so is any action other than the two handled here.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null || intent.action == null) return
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                // The full data string is used both as the path for getSong and to work out the
                // file extension reported to analytics.
                val format = intent.data?.toString() ?: return
                val format3 = UtilsApp.fileExt(format)

                AnalyticsLogger.trackAllEvents(
                    this,
                    TrackingEventName.MUSIC,
                    Pair("from", "device"),
                    Pair("format", format3),
                    Pair("action_type", "start"),
                    Pair("action_name", "success")
                )

                if (format.startsWith("content://")) {
                    playFromContentUri()
                } else {
                    val song = songRepository.getSong(format)
                    mainViewModel.setCurrentSongPath(song.filePath)
                    LoggerUtil.d("MusicPlayerActivity,path=$format")

                    val extras = Bundle()
                    extras.putParcelable("SONG_OTHER_FILE", song)
                    mainViewModel.mediaItemClicked(song, extras)
                }
            }

            "SONG_FROM_PATH" -> {
                val id = intent.getStringExtra("SONG_FROM_ID") ?: return
                val song = songRepository.getSong(id)

                // The "SONG_OTHER_FILE" extra is attached only for songs marked as coming from an
                // outside source; other songs are played with null extras.
                val extras =
                    if (song.isFromOutSource) {
                        Bundle().apply {
                            putParcelable("SONG_OTHER_FILE", song)
                        }
                    } else {
                        null
                    }
                mainViewModel.setCurrentSongPath(id)
                mainViewModel.mediaItemClicked(song, extras)

                val format = UtilsApp.fileExt(id)

                AnalyticsLogger.trackAllEvents(
                    this,
                    TrackingEventName.MUSIC,
                    Pair("from", "home"),
                    Pair("format", format),
                    Pair("action_type", "start"),
                    Pair("action_name", "success")
                )
                LoggerUtil.d("MusicPlayerActivity,path=$id")
            }
        }
    }

    override fun onResume() {
        // The cast session is set up before super.onResume and paused after super.onPause.
        mainViewModel.setupCastSession()
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        mainViewModel.pauseCastSession()
    }

    fun setupUI() {
        // The fragments are replaced and the intent is handled again each time rootMediaId emits,
        // so the intent is handled only after the media root is known.
        mainViewModel.rootMediaId.observeValue(this) {
            this@MusicPlayerActivity.replaceFragment(fragment = NowPlayingFragment())
            // The controls fragment is added 150 ms after the now-playing fragment is replaced, on
            // the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                this@MusicPlayerActivity.replaceFragment(
                    R.id.bottomControlsContainer,
                    BottomSheetControlsFragment(),
                )
            }, 150)
            handleIntent(intent)
        }
        binding?.apply {
            setViewModel(mainViewModel)
            lifecycleOwner = this@MusicPlayerActivity
        }

        // Without the binding's sheet parent the bottom sheet is never set up and
        // bottomSheetBehavior stays null.
        val bottomSheet: CardView = binding?.bottomSheetParent ?: return
        bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet).apply {
            // Hideable lets hideBottomSheet move the sheet to the hidden state, from which
            // collapseIfHidden can restore it.
            isHideable = true
            addBottomSheetCallback(SheetStateCallback())
        }
        binding?.dimOverlay?.setOnClickListener { collapseBottomSheet() }
    }

    override fun onBackPressed() {
        val behavior = bottomSheetBehavior
        // Back first collapses an expanded sheet; only when it is not expanded does the activity
        // handle back normally.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet()
        } else {
            super.onBackPressed()
        }
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Changes the state only when the sheet is hidden, so an expanded or collapsed sheet stays as
     * it is.
     */
    fun collapseIfHidden() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun hideBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setBottomSheetListener(bottomSheetListener: BottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener
    }

    /**
     * Returns "unknown" for a null uri and when any exception is thrown, such as a cursor without
     * a DISPLAY_NAME column.
     */
    fun getFileNameByUri(context: Context, uri: Uri?): String {
        if (uri == null) return "unknown"

        try {
            // A compareTo result of 0 means the scheme is exactly "content"; a null scheme becomes
            // the string "null" and goes to the else branch.
            return when (uri.scheme.toString().compareTo("content")) {
                0 -> {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val nameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                            // The display name is parsed as a uri and its last segment kept, so
                            // "song.mp3" stays "song.mp3".
                            Uri.parse(it.getString(nameIndex)).lastPathSegment.toString()
                        } else "unknown"
                    } ?: "unknown"
                }

                else -> {
                    // A "file" uri gives its last segment; any other scheme, or none, gives
                    // "unknown_" followed by the last segment.
                    if (uri.scheme?.compareTo("file") == 0) {
                        uri.lastPathSegment.toString()
                    } else {
                        "unknown_" + uri.lastPathSegment
                    }
                }
            }
        } catch (e: Exception) {
            return "unknown"
        }
    }

    // Copies the content behind the uri into the given file
    fun retrieveFilePath(uri: Uri?, outputFilePath: String) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        // On any failure the output file is deleted, so only a finished copy is left at
        // outputFilePath for the caller's exists check.
        try {
            inputStream = uri?.let {
                contentResolver.openInputStream(it)
            }
            outputStream = FileOutputStream(outputFilePath)
            IOUtils.copy(inputStream, outputStream)

        } catch (e: IOException) {
            e.printStackTrace()
            File(outputFilePath).delete()
        } catch (e: Exception) {
            e.printStackTrace()
            File(outputFilePath).delete()
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    inner class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // The overlay is shown while the sheet is expanded or dragged and hidden when it
                // is collapsed; hidden, settling and other states leave it unchanged.
                BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_DRAGGING -> {
                    binding?.dimOverlay?.viewVisibility()
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding?.dimOverlay?.viewInvisibility()
                }
            }
            // Every state change is forwarded after the overlay update, whatever the state.
            bottomSheetListener?.onStateChanged(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset runs from 0 when collapsed to 1 when expanded, so it is used directly as
            // the overlay alpha; 0.4 gives 40 percent opacity. At exactly 0 the overlay is hidden,
            // and negative offsets toward hidden leave it unchanged.
            if (slideOffset > 0) {
                binding?.dimOverlay?.alpha = slideOffset
            } else if (slideOffset == 0f) {
                binding?.dimOverlay?.viewInvisibility()
            }
            bottomSheetListener?.onSlide(bottomSheet, slideOffset)
        }
    }
}
