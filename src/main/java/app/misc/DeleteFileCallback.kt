package app.misc

import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.exfile.explorer.filemanager.fileexplorer.R

/**
 * Delete action of HomeDetailFragment2's confirm dialog. The dialog passes "1" when its checkbox
 * is ticked; any other value passes true as the last flag (to the recycle bin).
 */
internal class DeleteFileCallback(
    private val fragment: HomeDetailFragment2,
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.detailViewModel
            ?.deleteFile(IgnoreStringCallback, fragment.activity, "", IgnoreIntCallback, value != "1")
            ?.observe(fragment) { asyncResult -> onDeleteResult(asyncResult) }
    }

    /** A null result counts as failure. */
    private fun onDeleteResult(asyncResult: AsyncTaskResultKotlin<Boolean>) {
        if (asyncResult.result == true) {
            fragment.reloadAnalyzeData()
            fragment.showDialogSuccess(fragment.getStringRes(R.string.txt_success_delete))
        } else {
            fragment.showDialogError(fragment.getStringRes(R.string.cannot_delete_file))
        }
    }
}
