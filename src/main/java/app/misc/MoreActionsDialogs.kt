package app.misc

import android.view.LayoutInflater
import com.welnoren.file.explorer.manager.base.model.MoreAppDto
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogActionMoreBinding
import com.welnoren.file.explorer.manager.databinding.DialogItemActionMoreBinding

/**
 * The "more" menu of the detail screens: one row (icon and label) per action. Tapping a row closes
 * the menu and runs the action; onDismiss runs whenever the menu goes away.
 */
class MoreActionsDialogs : BaseDialog<DialogActionMoreBinding>() {
    /** Names the menu's screen; the layout has no title line to show it in. */
    private var title: String? = null
    private var actions: List<MoreAppDto> = emptyList()

    override fun initBinding(): DialogActionMoreBinding =
        DialogActionMoreBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.contentLayout.removeAllViews()
        for (action in actions) {
            val item = DialogItemActionMoreBinding.inflate(LayoutInflater.from(context))
            item.icon.setImageResource(action.icon)
            item.title.text = action.label
            item.root.setOnClickListener {
                dismissAllowingStateLoss()
                action.action?.invoke()
            }
            binding.contentLayout.addView(item.root)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String?,
            actions: ArrayList<MoreAppDto>,
            onDismiss: (() -> Unit)?
        ): MoreActionsDialogs {
            val dialog = MoreActionsDialogs()
            dialog.title = title
            dialog.actions = actions
            if (onDismiss != null) {
                dialog.setOnDialogDismissListener { onDismiss() }
            }
            return dialog
        }
    }
}
