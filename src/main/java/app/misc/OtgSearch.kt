package app.misc

import android.content.Context
import app.shared.core.OtgFileHelper

/** Lists an OTG folder ("otg://...") to the listener. */
fun otgSearch(path: String, context: Context, listener: OnFileFound) {
    OtgFileHelper.forEachDocumentFile(path, context, listener)
}
