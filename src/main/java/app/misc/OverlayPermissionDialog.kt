package app.misc

import android.view.LayoutInflater
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogPermissionOverplayBinding

/**
 * Offers the "display over other apps" permission. The action button runs onGrant (which opens the
 * system setting) and closes the dialog.
 */
class OverlayPermissionDialog : BaseDialog<DialogPermissionOverplayBinding>() {
    private var onGrant: (() -> Unit)? = null

    override fun initBinding(): DialogPermissionOverplayBinding =
        DialogPermissionOverplayBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.actionText.setOnClickListener {
            onGrant?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun create(onGrant: () -> Unit): OverlayPermissionDialog {
            val dialog = OverlayPermissionDialog()
            dialog.onGrant = onGrant
            return dialog
        }
    }
}
