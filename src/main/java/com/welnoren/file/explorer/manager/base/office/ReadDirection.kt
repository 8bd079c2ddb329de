package com.welnoren.file.explorer.manager.base.office

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.welnoren.file.explorer.manager.base.model.FileObject
import java.io.File

/**
 * Sends a document that another app handed over (ExReaderDirection) to its viewer, after the
 * document interstitial, the same way BaseFragment.openDocument does for files opened in the app.
 */
class ReadDirection {

    fun gotToActivityWithAds(activity: Activity, path: String) {
        val file = File(path)
        val model = FileObject(path, documentType(path), file.name, false, file.length(), file.lastModified())
        ConfigAds.getInstance().setAdsAction(CommonAdsAction {
            OfficeUtils.openDocument(model, activity)
        })
        ConfigAds.getInstance().showInterstitialAds(activity, "ac_document")
    }

    /** The viewer type by the file's extension: "PDF", "XLS", "DOCX", "PPT", or "TXT" for the rest. */
    private fun documentType(path: String): String {
        return when (path.substringAfterLast('.', "").lowercase()) {
            "pdf" -> "PDF"
            "xls", "xlsx" -> "XLS"
            "doc", "docx" -> "DOCX"
            "ppt", "pptx" -> "PPT"
            else -> "TXT"
        }
    }
}
