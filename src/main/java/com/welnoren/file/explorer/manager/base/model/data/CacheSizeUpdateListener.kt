/*
 * Adapts a two-argument callback to (String) -> Unit by pairing each package name with a cache
 * size fixed at construction.
 */
package com.welnoren.file.explorer.manager.base.model.data

private class CacheSizeUpdateListener(
    private val onUpdate: (String, Long) -> Unit,
    private val cacheSize: Long
) : (String) -> Unit {
    override fun invoke(topPackageName: String) {
        onUpdate(topPackageName, cacheSize)
    }
}
