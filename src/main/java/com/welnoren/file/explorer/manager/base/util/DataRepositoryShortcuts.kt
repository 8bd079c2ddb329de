package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import android.os.Environment
import app.misc.HomeSubListMapper
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

/**
 * The entries of a shortcut's folder, each built by createFileDto: folders with their child
 * count, files with their size. An unreadable or missing folder gives an empty list.
 */
fun DataRepository.getBackShortCutAndSize(path: String, name: String, context: Context): ArrayList<HomeSubListDto> {
    val result = arrayListOf<HomeSubListDto>()
    File(path).listFiles()?.forEach { file ->
        val entry = HomeSubListMapper.createFileEntry(file, true) ?: return@forEach
        createFileDto(context, entry, false)?.let { result.add(it) }
    }
    return result
}

/** The entries of the storage root, the top of the file tree, built the same way. */
fun DataRepository.getIndexContent(context: Context): ArrayList<HomeSubListDto> =
    getBackShortCutAndSize(Environment.getExternalStorageDirectory().absolutePath, "", context)
