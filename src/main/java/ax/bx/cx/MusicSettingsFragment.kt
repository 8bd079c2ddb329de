package ax.bx.cx

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The player's settings: repeat and shuffle of the playing queue, sent to the music service. */
class MusicSettingsFragment : PreferenceFragmentCompat() {
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        val controller = mainViewModel.mediaController.value
        screen.addPreference(ListPreference(context).apply {
            key = "music_repeat_mode"
            title = getString(R.string.music_repeat)
            entries = resources.getStringArray(R.array.music_repeat_modes)
            entryValues = arrayOf("0", "1", "2")
            value = (controller?.repeatMode ?: PlaybackStateCompat.REPEAT_MODE_NONE).toString()
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
            setOnPreferenceChangeListener { _, mode ->
                mainViewModel.transportControls().setRepeatMode((mode as String).toInt())
                true
            }
        })
        screen.addPreference(SwitchPreferenceCompat(context).apply {
            key = "music_shuffle"
            title = getString(R.string.music_shuffle)
            isChecked = controller?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL
            setOnPreferenceChangeListener { _, on ->
                mainViewModel.transportControls().setShuffleMode(
                    if (on == true) PlaybackStateCompat.SHUFFLE_MODE_ALL else PlaybackStateCompat.SHUFFLE_MODE_NONE
                )
                true
            }
        })
        preferenceScreen = screen
    }
}
