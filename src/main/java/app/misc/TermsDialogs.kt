/*
 * TermsDialogs is built through createDialog, which stores the agree action before the dialog is
 * shown. initView then shows the HTML policy text with working links and wires the single Agree
 * button. On a tap, the button saves the consent flag, runs the stored action and closes the
 * dialog, in that order.
 */
package app.misc

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogPolicyBinding

/**
 * The terms of use and privacy policy, with their links. Agreeing stores KEY_TERM_AND_POLICY, runs
 * the caller's action and closes the dialog; it cannot be dismissed otherwise.
 */
class TermsDialogs : BaseDialog<DialogPolicyBinding>() {
    /**
     * This is set only by createDialog. When it is null, Agree still stores the flag and closes
     * the dialog.
     */
    private var onAgree: (() -> Unit)? = null

    override fun initBinding(): DialogPolicyBinding = DialogPolicyBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        isCancelable = false
        val binding = mBinding ?: return
        binding.tvContent.text =
            HtmlCompat.fromHtml(getStringRes(R.string.txt_policy_content), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without this movement method the links from the HTML string would be drawn but would not
        // react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnAgree.setOnClickListener {
            // The flag is written before the caller's action runs, so that action already sees
            // consent as given.
            CommonSharedPreferences.getInstance().putBoolean("KEY_TERM_AND_POLICY", true)
            onAgree?.invoke()
            // Dismissing with state loss allowed avoids an exception when Agree is tapped after
            // the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun createDialog(onAgree: () -> Unit): TermsDialogs {
            val dialog = TermsDialogs()
            dialog.onAgree = onAgree
            return dialog
        }
    }
}
