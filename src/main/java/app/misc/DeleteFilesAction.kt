/*
 * Deletes a fixed list of cloud files given at construction, then reports the outcome. The
 * LiveData result is observed with the fragment as lifecycle owner. On a true result the folder is
 * reloaded, a success tracking event is logged and a success dialog is shown. Otherwise an error
 * event and dialog follow. Unlike DeleteCheckedFilesHandler, it neither shows the bottom bar nor
 * clears the selection, and it always passes false as the delete flag.
 */
package app.misc

import androidx.lifecycle.Observer
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

class DeleteFilesAction(
    private val fragment: CloudDetailFragment,
    private val list: ArrayList<HomeSubListDto>
) : Function0<Unit> {
    override fun invoke() {
        // With no view model nothing is deleted and no result is observed.
        val res = fragment.mViewModel?.deleteFile(fragment.context, list, false)
        res?.observe(fragment, Observer<AsyncTaskResultKotlin<Boolean>> { taskResult -> onDeleteResult(fragment, taskResult) })
    }

    companion object {
        private fun onDeleteResult(fragment: CloudDetailFragment, taskResult: AsyncTaskResultKotlin<Boolean>) {
            fragment.hidePanels()
            // A null result takes the error branch.
            if (taskResult.result == true) {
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
