package app.misc

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName

/** Closes the dialog and opens the downloaded file on the UI thread */
class DownloadResultHandler(
    private val fragment: CloudDetailFragment,
    private val dialog: ProgressDialog2
) : Function1<Pair<ResultType, HomeSubListDto?>, Unit> {
    override fun invoke(resultPair: Pair<ResultType, HomeSubListDto?>) {
        // The download reports from a worker thread: hiding the panels, closing the dialog,
        // tracking and opening are all posted to the UI thread. If the activity is null, nothing
        // is done.
        fragment.activity?.runOnUiThread {
            fragment.hidePanels()
            dialog.closeDialog()
            handleDownloadResult(resultPair, fragment)
        }
    }

    companion object {
        private fun handleDownloadResult(
            resultPair: Pair<ResultType, HomeSubListDto?>,
            fragment: CloudDetailFragment
        ) {
            AnalyticsLogger.trackAllEvents(
                MyApp.getAppContext(),
                TrackingEventName.CLOUD,
                "action_type" to "action",
                "action_name" to "open",
                "open_state" to if (resultPair.first == ResultType.SUCCESS) "success" else "error"
            )
            fragment.openFile(
                resultPair.second,
                true,
                { extractFile -> fragment.showExtractMode(extractFile) },
                { _ ->
                    val selectStorageFragmentV = SelectStorageFragment.newInstance(
                        fragment.mViewModel?.currentPath,
                        fragment.currentTag
                    )
                    fragment.pushScreen(
                        selectStorageFragmentV,
                        SelectStorageFragment::class.java.name
                    )
                }
            )
        }
    }
}
