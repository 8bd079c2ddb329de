/*
 * Fetches the String-and-Long size pair for the image category from the model argument's
 * getSizeFolder, not from the receiver.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType

suspend fun HomeAnalyzeViewModel.imageSizeCoroutine(
    context: Context,
    model: HomeAnalyzeViewModel
): Pair<String, Long> {
    return model.getSizeFolder(context, HomeCategoryType.TYPE_IMAGE.value)
}
