/*
 * Builds the analysis group for redundant files, with its title from a string resource and the
 * redundant-file icon. It wraps the single result of the repository's redundant-files lookup.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R

suspend fun HomeAnalyzeViewModel.RedundantFilesScanner(vm: HomeAnalyzeViewModel, context: Context): AnalyzeGroupDto {
    return AnalyzeGroupDto(
        vm.getStringRes(
            context,
            R.string.txt_junk_redundant_files
        ),
        0L,
        false,
        AnalyzeGroupType.TYPE_REDUNDANT_FILES.value,
        (vm.dataRepository.getAllRedundantFiles(context, {
        }))?.let { arrayListOf(it) } ?: arrayListOf(),
        IconDataParcelable(0, R.drawable.ic_junk_scan_redundant_file),
        "",
        0L,
        ""
    )
}
