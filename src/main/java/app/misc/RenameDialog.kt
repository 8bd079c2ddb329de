/*
 * A rename dialog that create fills with the old name and two callbacks. initView prefills the
 * field and enables rename only for a trimmed, non-blank name that differs from the old one.
 */
package app.misc

import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogRenameFileBinding

/**
 * Asks for a new name, starting from the current one; "rename" stays off until the name is
 * changed and not blank. Cancel runs onCancel, rename hands the trimmed name to onRename.
 */
class RenameDialog : BaseDialog<DialogRenameFileBinding>() {
    /**
     * Set only by create, like both callbacks; none of them live in the arguments bundle.
     */
    private var oldName = ""
    private var onCancel: () -> Unit = {}
    private var onRename: (String) -> Unit = {}

    override fun initBinding(): DialogRenameFileBinding = DialogRenameFileBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.title.text = getStringRes(R.string.txt_rename_cloud)
        binding.renameButton.text = getStringRes(R.string.txt_rename_cloud)
        val edit = binding.editLayout.editText
        edit?.setText(oldName)
        // Starts disabled because the prefilled text equals oldName. The watcher is added after
        // setText, so prefilling does not run the check.
        binding.renameButton.isEnabled = false
        edit?.doAfterTextChanged { text ->
            val name = text?.toString()?.trim().orEmpty()
            // The name is compared after trimming, so " report.pdf " against oldName "report.pdf"
            // keeps the button disabled.
            binding.renameButton.isEnabled = name.isNotEmpty() && name != oldName
        }
        binding.cancelButton.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }
        binding.renameButton.setOnClickListener {
            // The field is read again at click time and trimmed the same way as the check.
            onRename(edit?.text?.toString()?.trim().orEmpty())
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun create(oldName: String, onCancel: () -> Unit, onRename: (String) -> Unit) = RenameDialog().also {
            it.oldName = oldName
            it.onCancel = onCancel
            it.onRename = onRename
        }
    }
}
