/*
 * Deletes the files checked in a cloud folder screen and reports the outcome. invoke first
 * restores the bottom bar and reads the checked list from the view model. It then clears the
 * selection and starts the delete, observing the returned LiveData with the fragment as lifecycle
 * owner. onDeleteResult hides the panels, logs a CLOUD tracking event and shows a success or error
 * dialog.
 */
package app.misc

import androidx.lifecycle.Observer
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

/** Deletes the checked files; "1" selects the other delete mode */
class DeleteCheckedFilesHandler(private val fragment: CloudDetailFragment) : Function1<String, Unit> {
    override fun invoke(isDeleteV: String) {
        fragment.showBottomBar()
        // The list is read before clearSelection runs, so the delete gets the items as they were
        // checked; with no view model it is empty.
        val listFileSelected = fragment.mViewModel?.getListCheckedFile() ?: ArrayList()
        fragment.clearSelection()
        // isDeleteV "1" passes false here, the value DeleteFilesAction always passes; any other
        // string passes true.
        val res = fragment.mViewModel?.deleteFile(fragment.context, listFileSelected, isDeleteV != "1")
        res?.observe(fragment, Observer<AsyncTaskResultKotlin<Boolean>> { taskResult -> onDeleteResult(fragment, taskResult) })
    }

    companion object {
        private fun onDeleteResult(fragment: CloudDetailFragment, taskResult: AsyncTaskResultKotlin<Boolean>) {
            fragment.hidePanels()
            // A null result counts as failure, the same as false.
            if (taskResult.result == true) {
                // The folder is reloaded only after a successful delete, before the success dialog
                // appears.
                fragment.reloadData()
                AnalyticsLogger.trackAllEvents(
                    MyApp.getAppContext(),
                    TrackingEventName.CLOUD,
                    "action_type" to "action",
                    "action_name" to "delete",
                    "open_state" to "success"
                )
                fragment.showDialogSuccess(fragment.getStringRes(R.string.txt_success_delete))
            } else {
                AnalyticsLogger.trackAllEvents(
                    MyApp.getAppContext(),
                    TrackingEventName.CLOUD,
                    "action_type" to "action",
                    "action_name" to "delete",
                    "open_state" to "error"
                )
                fragment.showDialogError(fragment.getStringRes(R.string.cannot_delete_file))
            }
        }
    }
}
