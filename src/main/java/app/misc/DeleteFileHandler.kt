/*
 * Starts a delete through the child view model and waits for the result. On success it reloads the
 * file list and shows a success dialog; otherwise it shows an error dialog.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.exfile.explorer.filemanager.fileexplorer.R

internal class DeleteFileHandler(
    private val fragment: DetailFragment,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The last argument is false only when value is exactly "1", and true for any other
        // string.
        fragment.getChildViewModel()
            ?.deleteFile(
                IgnoreStringCallback,
                fragment.activity,
                "",
                IgnoreIntCallback,
                value != "1",
            )
            ?.observe(fragment) { asyncResult -> onDeleteResult(asyncResult) }
    }

    private fun onDeleteResult(asyncResult: AsyncTaskResultKotlin<Boolean>) {
        // A null result takes the error branch, the same as false.
        if (asyncResult.result == true) {
            fragment.reloadFileList()
            fragment.showDialogSuccess(fragment.getStringRes(R.string.txt_success_delete))
        } else {
            fragment.showDialogError(fragment.getStringRes(R.string.cannot_delete_file))
        }
    }
}
