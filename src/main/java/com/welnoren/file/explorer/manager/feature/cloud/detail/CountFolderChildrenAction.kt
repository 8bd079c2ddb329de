/*
 * Returns the repository's checkFolder count for the path that the entry's getParent yields with
 * this context, rather than for the entry's own path.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

fun countFolderChildrenAction(
    model: CloudDetailChildViewModel,
    dto: HomeSubListDto,
    context: Context
): Int {
    return model.dataRepository.checkFolder(File(dto.getParent(context)), context)
}
