package app.misc

import android.view.LayoutInflater
import android.view.View
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonActionWithValue
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogConfirmDeleteBinding

/**
 * Yes/no dialog: a title, a message, a cancel button and a confirm button. Each button runs its
 * action, then closes the dialog. The cancel button takes the third argument, or the fourth when the
 * third is null; an empty title hides the title line.
 */
class ConfirmDialogs : BaseDialog<DialogConfirmDeleteBinding>() {
    private var title: String = ""
    private var message: String = ""
    private var cancelAction: CommonAction? = null
    private var okAction: CommonAction? = null

    override fun initBinding(): DialogConfirmDeleteBinding =
        DialogConfirmDeleteBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.setTitle(title)
        binding.setMessage(message)
        binding.setCancelAction(CommonActionWithValue(cancelAction?.title, null))
        binding.setConfirmAction(CommonActionWithValue(okAction?.title, null))
        binding.deleteCheckBox.visibility = View.GONE
        binding.titleText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.cancelButton.visibility = if (cancelAction == null) View.GONE else View.VISIBLE
        binding.cancelButton.setOnClickListener {
            cancelAction?.action?.invoke()
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            okAction?.action?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun create(
            title: String?,
            message: String?,
            cancel: CommonAction?,
            secondCancel: CommonAction?,
            ok: CommonAction?,
        ): ConfirmDialogs {
            val dialog = ConfirmDialogs()
            dialog.title = title.orEmpty()
            dialog.message = message.orEmpty()
            dialog.cancelAction = cancel ?: secondCancel
            dialog.okAction = ok
            return dialog
        }
    }
}
