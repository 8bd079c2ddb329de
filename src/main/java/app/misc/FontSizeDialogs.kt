package app.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogFragmentSeekbarBinding
import com.welnoren.file.explorer.manager.feature.text_edit.home.ActionHandler
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity

typealias FontSizeType = FontSizeDialogs.FontSizeType

/**
 * Asks for a whole number between min and max with a number picker (a font size, or the line to go
 * to) and hands the type and the chosen number to the callback on confirm.
 */
class FontSizeDialogs : BaseDialog<DialogFragmentSeekbarBinding>() {

    enum class FontSizeType(val titleRes: Int) {
        FontSize(R.string.text_editor_font_size),
        GoToLine(R.string.text_editor_go_to_line),
    }

    private var callback: ((FontSizeType, Int) -> Unit)? = null

    override fun initBinding(): DialogFragmentSeekbarBinding {
        return DialogFragmentSeekbarBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        val args = arguments ?: Bundle()
        val type = FontSizeType.values()[args.getInt(KEY_TYPE)]
        mBinding?.title?.setText(type.titleRes)
        mBinding?.input?.apply {
            minValue = args.getInt(KEY_MIN)
            maxValue = maxOf(args.getInt(KEY_MIN), args.getInt(KEY_MAX))
            value = args.getInt(KEY_DEFAULT).coerceIn(minValue, maxValue)
            wrapSelectorWheel = false
        }
        mBinding?.cancelButton?.setOnClickListener { dismissAllowingStateLoss() }
        mBinding?.confirmButton?.setOnClickListener { _: View ->
            val value = mBinding?.input?.value ?: return@setOnClickListener
            // A dialog that Android restored (after the screen turned) has no callback: the result
            // goes to the editor that hosts it now.
            (callback ?: (activity as? NewTextEditorActivity)?.let(::ActionHandler))?.invoke(type, value)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_MIN = "min"
        private const val KEY_DEFAULT = "default"
        private const val KEY_MAX = "max"

        fun create(
            type: FontSizeType,
            min: Int,
            default: Int,
            max: Int,
            callback: (FontSizeType, Int) -> Unit,
        ): FontSizeDialogs {
            val dialog = FontSizeDialogs()
            dialog.arguments = Bundle().apply {
                putInt(KEY_TYPE, type.ordinal)
                putInt(KEY_MIN, min)
                putInt(KEY_DEFAULT, default)
                putInt(KEY_MAX, max)
            }
            dialog.callback = callback
            return dialog
        }
    }
}
