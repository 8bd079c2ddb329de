/*
 * Shows an alert with a title and up to two optional buttons, each described by a CommonAction.
 * newInstance packs the title and the actions into the fragment arguments, and onCreateDialog
 * reads them back to build an AlertDialog, so the dialog can be rebuilt from its arguments. show
 * adds the fragment with a commit that tolerates state loss.
 */
package com.welnoren.file.explorer.manager.base.util

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class CommonDialog : DialogFragment() {
    companion object {
        fun newInstance(
            title: String?,
            actionLeft: CommonAction? = null,
            actionRight: CommonAction? = null
        ): CommonDialog {
            val fragment = CommonDialog()
            val args = Bundle()
            args.putString(TITLE, title)

            // A null action is stored as null, and that button is then left out.
            args.putParcelable(ACTION_LEFT, actionLeft)
            args.putParcelable(ACTION_RIGHT, actionRight)
            fragment.arguments = args
            return fragment
        }

        private const val TITLE = "TITLE"
        private const val ACTION_LEFT = "ACTION_LEFT"
        private const val ACTION_RIGHT = "ACTION_right"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title: String? = arguments?.getString(TITLE)
        val actionLeft: CommonAction? = arguments?.getParcelable(ACTION_LEFT)
        val actionRight: CommonAction? = arguments?.getParcelable(ACTION_RIGHT)
        return AlertDialog.Builder(
            requireContext()
        )
            .setTitle(title)
            .apply {
                // The left action goes on the neutral button and the right one on the positive
                // button; with neither, the dialog shows only its title.
                if (actionLeft != null) {
                    setNeutralButton(actionLeft.title) { _, _ ->
                        actionLeft.action?.invoke()
                    }
                }
                if (actionRight != null) {
                    setPositiveButton(actionRight.title) { _, _ ->
                        actionRight.action?.invoke()
                    }
                }
            }
            .create()
            .also { it.setCanceledOnTouchOutside(false) }
    }

    /**
     * commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, but the
     * dialog may be missing after state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commitAllowingStateLoss()

    }
}
