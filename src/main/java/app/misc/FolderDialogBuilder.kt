/*
 * Folder browser dialog whose one piece of state is the current folder. onCreateDialog builds an
 * AlertDialog around a string adapter, fill lists the current folder into it, and a row tap moves
 * to another folder and fills again. Settings travel in the arguments that Builder sets, and the
 * current folder survives recreation through the saved state.
 */
package app.misc

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * In-app folder chooser: lists the folders of the current one (with a go-up entry first), opens a
 * folder on tap, and hands the current folder to the activity's [FolderListener] on "choose". The
 * dialog's fragment tag tells the listener who asked.
 */
class FolderDialogBuilder : DialogFragment() {

    interface FolderListener {
        fun onFolderSelected(dialog: FolderDialogBuilder, folder: File)
        fun onDialogDismissed(dialog: FolderDialogBuilder)
    }

    private lateinit var current: File
    private var folders: List<File> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Saved state comes before the starting path, so a recreated dialog reopens the folder the
        // user had reached; with neither, it starts at /.
        current = File(savedInstanceState?.getString(KEY_PATH) ?: args.getString(KEY_PATH) ?: "/")
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(current.absolutePath)
            .setAdapter(adapter, null)
            .setPositiveButton(args.getInt(KEY_CHOOSE)) { _, _ ->
                (activity as? FolderListener)?.onFolderSelected(this, current)
            }
            .setNegativeButton(args.getInt(KEY_CANCEL), null)
            .create()
        // A tap on a row opens that folder instead of closing the dialog.
        dialog.listView.setOnItemClickListener { _, _, position, _ ->
            current = if (current.parentFile != null && position == 0) current.parentFile!! else folders[position - upRows()]
            fill(dialog, adapter)
        }
        fill(dialog, adapter)
        return dialog
    }

    private fun upRows() = if (current.parentFile != null) 1 else 0

    private fun fill(dialog: AlertDialog, adapter: ArrayAdapter<String>) {
        // An unreadable folder lists as empty; names are sorted ignoring case.
        folders = current.listFiles { f -> f.isDirectory }?.sortedBy { it.name.lowercase() } ?: emptyList()
        adapter.clear()
        // The go-up label falls back to ".." when the builder gave none.
        if (upRows() == 1) adapter.add(requireArguments().getString(KEY_GO_UP) ?: "..")
        adapter.addAll(folders.map { it.name })
        dialog.setTitle(current.absolutePath)
    }

    /**
     * Keeps the folder reached so far, for onCreateDialog to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PATH, current.absolutePath)
    }

    /**
     * Runs after Choose as well as after Cancel, so the listener gets onDialogDismissed after
     * onFolderSelected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? FolderListener)?.onDialogDismissed(this)
    }

    fun show(activity: FragmentActivity?) {
        activity ?: return
        // The fragment tag is the one given to the builder; the dialog must have been made by
        // Builder, because requireArguments throws when there are no arguments.
        show(activity.supportFragmentManager, requireArguments().getString(KEY_TAG))
    }

    class Builder(private val activity: FragmentActivity) {
        /**
         * Starts with the platform's OK and Cancel labels until chooseButton or cancelButton
         * replaces them.
         */
        private val args = Bundle().apply {
            putInt(KEY_CHOOSE, android.R.string.ok)
            putInt(KEY_CANCEL, android.R.string.cancel)
        }

        fun chooseButton(res: Int) = apply { args.putInt(KEY_CHOOSE, res) }
        fun cancelButton(res: Int) = apply { args.putInt(KEY_CANCEL, res) }
        fun initialPath(path: String?) = apply { args.putString(KEY_PATH, path) }
        fun goUpLabel(label: String?) = apply { args.putString(KEY_GO_UP, label) }
        fun tag(tag: String?) = apply { args.putString(KEY_TAG, tag) }
        fun build() = FolderDialogBuilder().apply { arguments = args }
    }

    private companion object {
        const val KEY_PATH = "path"
        const val KEY_CHOOSE = "choose"
        const val KEY_CANCEL = "cancel"
        const val KEY_GO_UP = "go_up"
        const val KEY_TAG = "tag"
    }
}
