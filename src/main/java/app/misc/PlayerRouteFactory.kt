/*
 * A fragment that shows a song's title and the lyrics from an .lrc file next to its audio file.
 * Its arguments hold either a MediaStore song id or a path and title. onViewCreated resolves them
 * to a path on the IO dispatcher and sets the title. It then reads and strips the lyrics file off
 * the main thread. The binding exists only between onCreateView and onDestroyView.
 */
package app.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.databinding.FragmentLyricsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.io.File

/**
 * The lyrics screen of the playing song: its title, and the lyrics of the .lrc file that sits
 * beside the audio file (time tags dropped).
 */
class PlayerRouteFactory : Fragment() {
    private val songRepository: SongRepository by inject()
    private var binding: FragmentLyricsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lyrics, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the screen stays empty.
        val args = arguments ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val (path, title) = withContext(Dispatchers.IO) {
                val id = args.getLong(KEY_ID, -1L)
                // -1 marks a bundle from createRoute, which carries no id. An id with no
                // MediaStore row leaves both path and title null.
                if (id != -1L) {
                    songRepository.getSongForId(id)?.let { it.filePath to it.title } ?: (null to null)
                } else {
                    args.getString(KEY_PATH) to args.getString(KEY_TITLE)
                }
            }
            binding?.setLyricsTitle(title)
            // A null path skips the read, so the no_lyrics text is shown.
            val lyrics = withContext(Dispatchers.IO) { path?.let { readLyrics(it) } }
            binding?.setLyricsText(lyrics ?: getString(R.string.no_lyrics))
        }
    }

    override fun onDestroyView() {
        // Dropped with the view; the coroutine reaches the binding only through binding?, so late
        // steps write nothing.
        binding = null
        super.onDestroyView()
    }

    private fun readLyrics(path: String): String? {
        // For /music/a.mp3 this looks for /music/a.lrc.
        val file = File(File(path).parentFile, File(path).nameWithoutExtension + ".lrc")
        if (!file.isFile) return null
        // Each line loses its bracketed tags and is trimmed, so "[00:12.50]Hello" becomes "Hello".
        // An existing but empty file gives an empty string, not null, so no_lyrics is not shown.
        return file.readLines().joinToString("\n") { it.replace(Regex("\\[[^]]*]"), "").trim() }.trim()
    }

    companion object {
        private const val KEY_ID = "KEY_ID"
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_TITLE = "KEY_TITLE"

        fun createRoute(path: String, title: String): Fragment = PlayerRouteFactory().apply {
            arguments = Bundle().apply {
                putString(KEY_PATH, path)
                putString(KEY_TITLE, title)
            }
        }

        /**
         * Only the id goes into the bundle; deeplink is not stored.
         */
        fun newInstance(id: Long, deeplink: String): Fragment = PlayerRouteFactory().apply {
            arguments = Bundle().apply { putLong(KEY_ID, id) }
        }
    }
}
