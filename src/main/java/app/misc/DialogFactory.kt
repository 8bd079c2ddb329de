package app.misc

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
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
        }

    class ConflictDialog : DialogFragment() {
        var onSkip: (() -> Unit)? = null
        var onKeepBoth: (() -> Unit)? = null
        var onReplace: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val binding = DialogConflictFileBinding.inflate(layoutInflater)
            binding.btnSkip.setOnClickListener { dismiss(); onSkip?.invoke() }
            binding.btnRename.setOnClickListener { dismiss(); onKeepBoth?.invoke() }
            binding.btnReplace.setOnClickListener { dismiss(); onReplace?.invoke() }
            isCancelable = false
            return AlertDialog.Builder(requireContext()).setView(binding.root).create()
        }
    }
}
