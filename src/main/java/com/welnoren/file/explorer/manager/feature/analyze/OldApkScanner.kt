package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R

suspend fun HomeAnalyzeViewModel.OldApkScanner(vm: HomeAnalyzeViewModel, context: Context): AnalyzeGroupDto {
    // A null scan result gives an empty dataChild list; any other result gives a one-item list.
    // The empty lambda ignores whatever the scan passes to its callback.
    return AnalyzeGroupDto(
        title = vm.getStringRes(
            context,
            R.string.txt_junk_useless_apk
        ),
        groupType = AnalyzeGroupType.TYPE_APK.value,
        dataChild = (vm.dataRepository.scanAnalyzeOldApk(context, false) {
        })?.let { arrayListOf(it) } ?: arrayListOf(),
        icon = IconDataParcelable(
            textColorRes = 0,
            iconRes = R.drawable.ic_category_application
        )
    )
}
