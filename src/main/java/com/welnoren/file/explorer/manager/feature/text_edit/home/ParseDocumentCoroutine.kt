/*
 * Constructs a TextDocument from the Uri with the application context, turning any thrown
 * Exception into a null result.
 */
package com.welnoren.file.explorer.manager.feature.text_edit.home

import android.net.Uri
import app.misc.TextDocument

suspend fun NewTextEditorActivity.parseDocumentCoroutine(uri: Uri): TextDocument? {
    return try {
        TextDocument(applicationContext, uri)
    } catch (e: Exception) {
        null
    }
}
