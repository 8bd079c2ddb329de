package app.misc

import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogEncodingListBinding
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity
import java.nio.charset.Charset

/**
 * Lets the user pick the text encoding: the common ones, or every encoding the platform has while
 * the switch is on. Confirm hands the checked name to the callback.
 */
class EncodingDialogs : BaseDialog<DialogEncodingListBinding>() {

    private var callback: ((String) -> Unit)? = null
    private var names: List<String> = COMMON

    override fun initBinding(): DialogEncodingListBinding {
        return DialogEncodingListBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        val list = mBinding?.listEncodings ?: return
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        showNames(list, COMMON)
        mBinding?.switchEncode?.setOnCheckedChangeListener { _, all ->
            showNames(list, if (all) Charset.availableCharsets().keys.toList() else COMMON)
        }
        mBinding?.btnConfirm?.setOnClickListener {
            val position = list.checkedItemPosition
            // A dialog that Android restored (after the screen turned) has no callback: the name is
            // stored and applied to the editor that hosts it now.
            if (position in names.indices) (callback ?: { name: String ->
                EditorSettings.encoding = name
                (activity as? NewTextEditorActivity)?.applyOption(EditorOption.ENCODING)
            }).invoke(names[position])
            dismissAllowingStateLoss()
        }
    }

    private fun showNames(list: ListView, names: List<String>) {
        this.names = names
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_single_choice, names)
        val current = names.indexOfFirst { it.equals(EditorSettings.encoding, ignoreCase = true) }
        if (current >= 0) list.setItemChecked(current, true)
    }

    companion object {
        private val COMMON = listOf(
            "UTF-8", "UTF-16", "UTF-16BE", "UTF-16LE", "US-ASCII", "ISO-8859-1", "windows-1252",
            "windows-1251", "GBK", "Big5", "Shift_JIS", "EUC-KR", "KOI8-R"
        )

        fun create(callback: (String) -> Unit): EncodingDialogs {
            val dialog = EncodingDialogs()
            dialog.callback = callback
            return dialog
        }
    }
}
