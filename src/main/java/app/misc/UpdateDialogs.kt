package app.misc

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.exfile.explorer.filemanager.fileexplorer.R

/**
 * The update dialog: "Update" opens the store page or the link from remote config; a forced
 * update cannot be dismissed (Update leaves it open), otherwise "Later" closes it.
 */
class UpdateDialogs : DialogFragment() {

    companion object {
        private const val KEY_FORCE = "force_update"
        private const val KEY_LINK = "direct_link"

        fun newInstance(isForceUpdate: Boolean, directLink: String?): UpdateDialogs =
            UpdateDialogs().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_FORCE, isForceUpdate)
                    putString(KEY_LINK, directLink)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val force = requireArguments().getBoolean(KEY_FORCE)
        val link = requireArguments().getString(KEY_LINK)
        isCancelable = !force
        val update = {
            val context = requireContext()
            if (link.isNullOrBlank()) PurchaseManager.openStoreLink(context, context.packageName)
            else PurchaseManager.openUrl(context, link)
        }
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.update_app_title)
            .setMessage(if (force) R.string.update_app_required else R.string.update_app_available)
            .setPositiveButton(R.string.update_app_action) { _, _ -> update() }
        if (!force) builder.setNegativeButton(R.string.update_app_later, null)
        // A forced prompt stays until the app is updated: its Update button does not close it.
        return builder.create().apply {
            if (force) setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { update() } }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "UpdateDialogs")
    }
}
