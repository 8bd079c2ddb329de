package app.misc

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.databinding.DialogConflictFileBinding

/** Dialogs that ask the user how a file operation goes on. */
object DialogFactory {

    /**
     * The name-conflict question of a copy or move: skip the file, keep both (the copy gets a new
     * name) or replace the file in the target folder.
     */
    @JvmStatic
    fun create(onSkip: () -> Unit, onKeepBoth: () -> Unit, onReplace: () -> Unit): DialogFragment =
        ConflictDialog().also {
            it.onSkip = onSkip
            it.onKeepBoth = onKeepBoth
            it.onReplace = onReplace
            it.retainInstance = true
        }

    class ConflictDialog : DialogFragment() {
        var onSkip: (() -> Unit)? = null
        var onKeepBoth: (() -> Unit)? = null
        var onReplace: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val binding = DialogConflictFileBinding.inflate(layoutInflater)
            // The binding's actions give the buttons their titles and clicks (its own listeners
            // replace any set directly on the buttons).
            binding.skipAction = CommonAction(getString(R.string.txt_skip)) { dismiss(); onSkip?.invoke() }
            binding.renameAction = CommonAction(getString(R.string.txt_keep_both)) { dismiss(); onKeepBoth?.invoke() }
            binding.replaceAction = CommonAction(getString(R.string.txt_replace)) { dismiss(); onReplace?.invoke() }
            isCancelable = false
            return AlertDialog.Builder(requireContext()).setView(binding.root).create()
        }
    }
}
