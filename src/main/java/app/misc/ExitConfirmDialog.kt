/*
 * Two-button confirmation dialog: the factory stores the exit action in a field, and initView
 * wires Exit to close the dialog and then run that action, while Continue only closes it.
 */
package app.misc

import android.view.LayoutInflater
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogExitAppBinding

/**
 * Asks whether to leave the app. Exit runs onExit (home finishes its activity); Continue closes the
 * dialog.
 */
class ExitConfirmDialog : BaseDialog<DialogExitAppBinding>() {
    /**
     * Set only by create; a dialog that Android rebuilds by itself has none, so Exit then only
     * closes it.
     */
    private var onExit: (() -> Unit)? = null

    override fun initBinding(): DialogExitAppBinding = DialogExitAppBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.tvExit.setOnClickListener {
            dismissAllowingStateLoss()
            onExit?.invoke()
        }
        binding.tvContinue.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun create(onExit: () -> Unit): ExitConfirmDialog {
            val dialog = ExitConfirmDialog()
            dialog.onExit = onExit
            return dialog
        }
    }
}
