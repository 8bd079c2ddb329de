/*
 * Shows the analysis-type chooser as a dialog inflated from its binding. create sets the starting
 * type and both callbacks before the dialog is shown. initView ticks the starting type's box and
 * wires every box. Picking a box calls onSelect and then dismisses the dialog, and that dismissal
 * in turn runs onDismiss.
 */
package app.misc

import android.content.DialogInterface
import android.view.LayoutInflater
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogSelectAnalyzeBinding

/**
 * Chooser of what to analyze (all storage, photos, videos, documents, music or apps): the current
 * type starts checked, choosing one closes the dialog and hands that type on.
 */
class AnalyzeTypePicker : BaseDialog<DialogSelectAnalyzeBinding>() {
    /**
     * Stays ALL unless create sets another type.
     */
    private var current: AnalyzeType = AnalyzeType.ALL
    private var onDismiss: (() -> Unit)? = null
    private var onSelect: ((AnalyzeType) -> Unit)? = null

    override fun initBinding(): DialogSelectAnalyzeBinding =
        DialogSelectAnalyzeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        // Without a binding, no box is ticked and no click is wired.
        val binding = mBinding ?: return
        val buttons = mapOf(
            AnalyzeType.ALL to binding.cbAll,
            AnalyzeType.PHOTO to binding.cbPhoto,
            AnalyzeType.VIDEO to binding.cbVideo,
            AnalyzeType.DOCUMENT to binding.cbDocument,
            AnalyzeType.MUSIC to binding.cbMusic,
            AnalyzeType.APPS to binding.cbApp
        )
        // Only the starting type is ticked here; the other boxes keep their layout state.
        buttons[current]?.isChecked = true
        for ((type, button) in buttons) {
            button.setOnClickListener {
                onSelect?.invoke(type)
                // Allowing state loss lets a pick close the dialog even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Runs on every dismissal, including one that follows a pick, so onSelect comes before
     * onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        fun create(
            type: AnalyzeType,
            onDismiss: () -> Unit,
            onSelect: (AnalyzeType) -> Unit
        ): AnalyzeTypePicker = AnalyzeTypePicker().apply {
            current = type
            this.onDismiss = onDismiss
            this.onSelect = onSelect
        }
    }
}
