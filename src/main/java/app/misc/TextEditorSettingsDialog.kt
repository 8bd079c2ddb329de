/*
 * Shows the text editor's settings as a centered dialog of switches and buttons backed by
 * EditorSettings. initView loads every setting into the local fields, pushes them into the
 * switches and only then attaches the listeners. Each switch handler writes its value straight to
 * EditorSettings, and several then ask the hosting NewTextEditorActivity to re-apply that option
 * through applyOption; font size and encoding go through sub-dialogs whose callbacks do the same.
 * Nothing is batched, so the confirm button only closes the dialog.
 */
package app.misc

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.FragmentSettingsEdtBinding
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity

class TextEditorSettingsDialog : BaseDialog<FragmentSettingsEdtBinding>() {

    /**
     * Local copies filled in initView; afterwards only monospace, syntaxHighlight and
     * showWhitespace are kept in step by their handlers, while the rest keep the value read when
     * the dialog opened.
     */
    var lineNumbers: Boolean = false
    var syntaxHighlight: Boolean = false
    var wrapContent: Boolean = false
    var monospace: Boolean = false
    var readOnly: Boolean = false
    var accessoryView: Boolean = false
    var storageAccess: Boolean = false
    var autoIndent: Boolean = false
    var autoCorrect: Boolean = false
    var showWhitespace: Boolean = false
    var showHidden: Boolean = false
    var autoComplete: Boolean = false

    override fun initView() {
        monospace = EditorSettings.monospace
        syntaxHighlight = EditorSettings.syntaxHighlight
        wrapContent = EditorSettings.wrapContent
        lineNumbers = EditorSettings.lineNumbers
        readOnly = EditorSettings.readOnly
        accessoryView = EditorSettings.accessoryView
        storageAccess = EditorSettings.storageAccess
        autoIndent = EditorSettings.autoIndent
        autoCorrect = EditorSettings.autoCorrect
        showWhitespace = EditorSettings.showWhitespace
        showHidden = EditorSettings.showHidden
        autoComplete = EditorSettings.autoComplete
        // Switches are paired with settings in this order, so autoSaveSwitch shows autoCorrect,
        // ignoreBackButtonSwitch shows showWhitespace, pageSystemSwitch shows showHidden and
        // sendErrorReportsSwitch shows autoComplete; the listeners below keep the same pairs.
        mBinding?.lineNumbersSwitch?.isChecked = lineNumbers
        mBinding?.syntaxSwitch?.isChecked = syntaxHighlight
        mBinding?.wrapContentSwitch?.isChecked = wrapContent
        mBinding?.monospaceSwitch?.isChecked = monospace
        mBinding?.readOnlySwitch?.isChecked = readOnly
        mBinding?.accessoryViewSwitch?.isChecked = accessoryView
        mBinding?.storageAccessFrameworkSwitch?.isChecked = storageAccess
        mBinding?.autoSaveSwitch?.isChecked = autoCorrect
        mBinding?.ignoreBackButtonSwitch?.isChecked = showWhitespace
        mBinding?.pageSystemSwitch?.isChecked = showHidden
        mBinding?.sendErrorReportsSwitch?.isChecked = autoComplete

        // Attached only after the switches are set; in the reverse order, each switch set to true
        // would fire its handler on open and re-apply an option that did not change.
        mBinding?.lineNumbersSwitch?.setOnCheckedChangeListener(::onLineNumbersChanged)
        mBinding?.syntaxSwitch?.setOnCheckedChangeListener(::onSyntaxChanged)
        mBinding?.wrapContentSwitch?.setOnCheckedChangeListener(::onWrapContentChanged)
        mBinding?.monospaceSwitch?.setOnCheckedChangeListener(::onMonospaceChanged)
        mBinding?.readOnlySwitch?.setOnCheckedChangeListener(::onReadOnlyChanged)
        mBinding?.fontSizeButton?.setOnClickListener(::onFontSizeClick)
        mBinding?.encodingButton?.setOnClickListener(::onEncodingClick)
        mBinding?.extraOptionsButton?.setOnClickListener(::onAdvancedToggleClick)
        // The themeButton opens help through HelpUtils.
        mBinding?.themeButton?.setOnClickListener(::onHelpClick)
        mBinding?.accessoryViewSwitch?.setOnCheckedChangeListener(::onAccessoryViewChanged)
        mBinding?.storageAccessFrameworkSwitch?.setOnCheckedChangeListener(::onStoragePermissionChanged)
        mBinding?.autoSaveSwitch?.setOnCheckedChangeListener(::onAutoCorrectChanged)
        mBinding?.pageSystemSwitch?.setOnCheckedChangeListener(::onShowHiddenChanged)
        mBinding?.ignoreBackButtonSwitch?.setOnCheckedChangeListener(::onShowWhitespaceChanged)
        mBinding?.sendErrorReportsSwitch?.setOnCheckedChangeListener(::onAutoCompleteChanged)
        // Every control saves its value as it changes, so confirming only dismisses;
        // dismissAllowingStateLoss lets this run even after the host's state has been saved.
        mBinding?.confirmButton?.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the window is sized to its
        // content and centered.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun initBinding(): FragmentSettingsEdtBinding {
        return FragmentSettingsEdtBinding.inflate(LayoutInflater.from(context))
    }

    private fun onAdvancedToggleClick(view: View) {
        // A null binding or otherOptions counts as not visible and the apply below does nothing;
        // INVISIBLE also counts as hidden, so a tap turns it VISIBLE.
        val advanced = mBinding?.otherOptions?.visibility == View.VISIBLE
        mBinding?.otherOptions?.apply {
            if(advanced) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    private fun onEncodingClick(view: View) {
        // The callback stores the chosen encoding before applyOption runs; the as? cast skips the
        // apply when the host is another activity.
        val dialog = EncodingDialogs.create {
            EditorSettings.encoding = it
            (activity as? NewTextEditorActivity)?.applyOption(EditorOption.ENCODING)
        }
        activity?.supportFragmentManager?.let {
            dialog.show(it)
        }
    }

    private fun onFontSizeClick(view: View) {
        // Picker limited to sizes 1 through 36 and preset to the stored font size; the callback
        // ignores its first argument.
        val dialog = FontSizeDialogs.create(
            FontSizeType.FontSize,
            min = 1,
            default = EditorSettings.fontSize,
            max = 36
        ) { _, size ->
            EditorSettings.fontSize = size
            (activity as? NewTextEditorActivity)?.applyOption(EditorOption.FONT_SIZE)
        }
        dialog.show(activity?.supportFragmentManager)
    }

    /**
     * Requires a NewTextEditorActivity host: this plain cast throws when the activity is another
     * type or null, unlike the as? used in the font and encoding callbacks.
     */
    private fun onMonospaceChanged(button: CompoundButton, value: Boolean) {
        monospace = value
        EditorSettings.monospace = value
        (activity as NewTextEditorActivity).applyOption(EditorOption.MONOSPACE)
    }

    private fun onSyntaxChanged(button: CompoundButton, value: Boolean) {
        syntaxHighlight = value
        EditorSettings.syntaxHighlight = value
        (activity as NewTextEditorActivity).applyOption(EditorOption.SYNTAX)
    }

    private fun onLineNumbersChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.lineNumbers = value
        (activity as NewTextEditorActivity).applyOption(EditorOption.LINE_NUMERS)
    }

    private fun onWrapContentChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.wrapContent = value
        (activity as NewTextEditorActivity).applyOption(EditorOption.WRAP_CONTENT)
    }

    private fun onReadOnlyChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.readOnly = value
        (activity as NewTextEditorActivity).applyOption(EditorOption.READ_ONLY)
    }

    private fun onHelpClick(view: View) {
        HelpUtils.showHelp()
    }

    private fun onAccessoryViewChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.accessoryView = value
        (activity as NewTextEditorActivity).applyOption(EditorOption.ACCESSORY_VIEW)
    }

    // Turning the option off requires the storage permission; ask for it when missing
    private fun onStoragePermissionChanged(button: CompoundButton, value: Boolean) {
        // Turning the option on needs no check and is stored at once.
        if(value) {
            EditorSettings.storageAccess = true
        } else {
            // With no activity the let yields null, which never equals PERMISSION_GRANTED, so
            // granted is false and the request branch is taken, where the same null activity skips
            // the request.
            val granted = activity?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } ==  PackageManager.PERMISSION_GRANTED
            if(granted) {
                EditorSettings.storageAccess = false
            } else {
                // This path leaves storageAccess unchanged; the outcome of the request is
                // delivered to the activity under request code 130.
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 130
                    )
                }
            }
        }
    }

    /**
     * These four only store the value; no applyOption call is made, so the open editor is not
     * told about the change.
     */
    private fun onAutoCorrectChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.autoCorrect = value
    }
    private fun onAutoCompleteChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.autoComplete = value
    }

    private fun onShowHiddenChanged(button: CompoundButton, value: Boolean) {
        EditorSettings.showHidden = value
    }

    private fun onShowWhitespaceChanged(button: CompoundButton, value: Boolean) {
        // The only one of the four that also updates its local field.
        showWhitespace = value
        EditorSettings.showWhitespace = value
    }

    companion object {
        /**
         * Attaches an empty Bundle as arguments; nothing in this class reads it.
         */
        fun create(): TextEditorSettingsDialog {
            val bundle = Bundle()
            val fragment = TextEditorSettingsDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
