/*
 * A dialog with one row per cloud provider. Each row closes the dialog and then runs the action
 * that show was given for that provider.
 */
package app.misc

import android.view.LayoutInflater
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogAddCloudDriveBinding

/** Picks the cloud provider of a new account: Google Drive, OneDrive or Dropbox. */
class ProviderDialogs : BaseDialog<DialogAddCloudDriveBinding>() {
    /**
     * These are kept only in fields, not in arguments. A dialog recreated by the system has null
     * actions, and its rows then just close it.
     */
    private var googleDrive: CommonAction? = null
    private var oneDrive: CommonAction? = null
    private var dropBox: CommonAction? = null

    override fun initBinding(): DialogAddCloudDriveBinding = DialogAddCloudDriveBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.googleDriveContainer.setOnClickListener { choose(googleDrive) }
        binding.oneDriveContainer.setOnClickListener { choose(oneDrive) }
        binding.dropBoxContainer.setOnClickListener { choose(dropBox) }
    }

    private fun choose(action: CommonAction?) {
        // The dialog is dismissed first, so the action runs while it is already closing.
        dismissAllowingStateLoss()
        action?.action?.invoke()
    }

    companion object {
        @JvmStatic
        fun show(googleDrive: CommonAction, oneDrive: CommonAction, dropBox: CommonAction) = ProviderDialogs().also {
            it.googleDrive = googleDrive
            it.oneDrive = oneDrive
            it.dropBox = dropBox
        }
    }
}
