/*
 * A null Uri shows an error and finishes the activity; otherwise the document is loaded on
 * Dispatchers.Default, then applied and reported as loaded.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

import android.net.Uri
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewTextEditorActivity.openFileCoroutine(uri: Uri?) {
    if (uri == null) {
        showDialogError(R.string.no_file_error)
        finish()
        return
    }
    // Parsing document in a background thread
    val document = withContext(Dispatchers.Default) {
        loadDocumentCoroutine(uri)
    }
    // document is null here when the TextDocument constructor threw.
    applyDocument(document)
    onDocumentLoaded()
}
