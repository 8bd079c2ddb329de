package app.misc

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.exfile.explorer.filemanager.fileexplorer.R

/** The "downloading" dialog of a cloud file; cancelling it runs onCancel (which stops the download). */
class ProgressDialog2 : DialogFragment() {
    private var onCancel: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()).apply { isIndeterminate = true })
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    fun show(manager: FragmentManager?) {
        if (manager == null || manager.isStateSaved || isAdded) return
        // Added at once, so a second progress report before the commit runs finds it added.
        showNow(manager, ProgressDialog2::class.java.name)
    }

    fun closeDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun create(onCancel: () -> Unit) = ProgressDialog2().also { it.onCancel = onCancel }
    }
}
