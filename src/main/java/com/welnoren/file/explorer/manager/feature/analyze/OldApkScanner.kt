/*
 * Builds the analysis group for unneeded APK files. Its title comes from a string resource and it
 * uses the application category icon. It holds whatever the repository's old-APK scan returns.
 */
package com.welnoren.file.explorer.manager.feature.analyze

import android.content.Context
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R

suspend fun HomeAnalyzeViewModel.OldApkScanner(vm: HomeAnalyzeViewModel, context: Context): AnalyzeGroupDto {
    return AnalyzeGroupDto(
        vm.getStringRes(
            context,
            R.string.txt_junk_useless_apk
        ),
        0L,
        false,
        AnalyzeGroupType.TYPE_APK.value,
        (vm.dataRepository.scanAnalyzeOldApk(context, false) {
        })?.let { arrayListOf(it) } ?: arrayListOf(),
        IconDataParcelable(0, R.drawable.ic_category_application),
        "",
        0L,
        ""
    )
}
