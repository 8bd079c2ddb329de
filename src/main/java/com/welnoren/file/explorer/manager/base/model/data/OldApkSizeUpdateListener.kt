/*
 * Forwards each file name with the LongRef's value read at call time, so the reported size
 * includes later additions.
 */
package com.welnoren.file.explorer.manager.base.model.data

import kotlin.jvm.internal.Ref

private class OldApkSizeUpdateListener(
    private val onUpdate: (String, Long) -> Unit,
    private val mTotalJunkTemp: Ref.LongRef
) : (String) -> Unit {
    override fun invoke(fileName: String) {
        onUpdate(fileName, mTotalJunkTemp.element)
    }
}
