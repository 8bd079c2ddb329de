package app.misc

/**
 * The screen that picks a paste or extract destination is the storage picker. After an operation
 * the detail screens tell it to clear the origin's selection (setNeedReload), to reload the folder
 * the files landed in (setNeedRefreshStorage / setExtracted, that folder named by setStartPath /
 * setExtendPath), and go back to its back tag.
 */
typealias CopyToFragment = SelectStorageFragment

fun CopyToFragment.setNeedReload(needReload: Boolean) = setShouldClose(needReload)

fun CopyToFragment.setNeedRefreshStorage(needRefresh: Boolean) = setShouldRefresh(needRefresh)

fun CopyToFragment.setExtracted(extracted: Boolean) = setShouldRefresh(extracted)

fun CopyToFragment.setStartPath(path: String) = setBackTagSuffix(path)

fun CopyToFragment.setExtendPath(path: String) = setBackTagSuffix(path)

fun CopyToFragment.getBackStackTag(): String = getBackTag()
