package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

fun File.getMediaDuration(context: Context): Long {
    return try {
        if (!exists()) {
            return 0
        }
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, Uri.parse(absolutePath))
        // Duration comes back in milliseconds and is turned into whole seconds, e.g. "125430"
        // gives 125; missing or non-numeric data gives 0.
        val time =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        (time?.toLongOrNull() ?: 0L) / 1000
    } catch (e: Exception) {
        0
    }
}

/**
 * Runs f for all items concurrently but keeps input order. One failure cancels the rest and is
 * rethrown.
 */
suspend fun <A, B> Iterable<A>.pMap(f: suspend (A) -> B): List<B> =
    coroutineScope { map { async { f(it) } }.awaitAll() }

/**
 * Walks every ViewGroup ancestor up to the root.
 */
fun View.setAllParentsClip(enabled: Boolean) {
    var parent = this.parent
    while (parent is ViewGroup) {
        parent.clipChildren = enabled
        parent.clipToPadding = enabled
        parent = parent.parent
    }
}
