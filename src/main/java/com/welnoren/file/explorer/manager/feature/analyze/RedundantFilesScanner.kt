package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R

suspend fun HomeAnalyzeViewModel.RedundantFilesScanner(vm: HomeAnalyzeViewModel, context: Context): AnalyzeGroupDto {
    // dataChild is an empty list when getAllRedundantFiles returns null and a one-item list
    // otherwise. The empty lambda drops whatever the repository passes to its callback.
    return AnalyzeGroupDto(
        title = vm.getStringRes(
            context,
            R.string.txt_junk_redundant_files
        ),
        groupType = AnalyzeGroupType.TYPE_REDUNDANT_FILES.value,
        dataChild = (vm.dataRepository.getAllRedundantFiles(context, {
        }))?.let { arrayListOf(it) } ?: arrayListOf(),
        icon = IconDataParcelable(
            textColorRes = 0,
            iconRes = R.drawable.ic_junk_scan_redundant_file
        )
    )
}
