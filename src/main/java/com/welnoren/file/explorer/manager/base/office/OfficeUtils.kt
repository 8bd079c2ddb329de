/*
 * Routes a FileObject to the screen that renders it by an exact, case-sensitive match on its type
 * string. The PDF screen is started through its own openFilePDF helper, which gets only the path.
 * The other two screens are started by plain intents that carry the path under "file_path".
 */
package com.welnoren.file.explorer.manager.base.office

import android.app.Activity
import android.content.Intent
import com.welnoren.file.explorer.manager.base.model.FileObject
import com.welnoren.file.explorer.manager.base.office.activity.EzDocumentActivity
import com.welnoren.file.explorer.manager.base.office.activity.EzExcelFileActivity
import com.welnoren.file.explorer.manager.base.office.activity.EzOfficeViewActivity

/**
 * Opens a document in the viewer for its type: "PDF" in EzDocumentActivity, "XLS" in
 * EzExcelFileActivity, and Word, PowerPoint and text ("DOCX", "PPT", "TXT") in EzOfficeViewActivity.
 */
object OfficeUtils {

    @JvmStatic
    fun openDocument(model: FileObject, activity: Activity) {
        // Any type other than "PDF" or "XLS" lands in the general viewer, including lowercase,
        // empty or unknown types.
        when (model.type) {
            "PDF" -> EzDocumentActivity.openFilePDF(activity, model.path)
            "XLS" -> {
                val intent = Intent(activity, EzExcelFileActivity::class.java)
                intent.putExtra("file_path", model.path)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, EzOfficeViewActivity::class.java)
                intent.putExtra("file_path", model.path)
                // Only this branch also sends the type and the file's name, because one screen
                // serves several types.
                intent.putExtra("file_type", model.type)
                intent.putExtra("file_title", model.nameFile)
                activity.startActivity(intent)
            }
        }
    }
}
