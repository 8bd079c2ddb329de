/*
 * Shared callback that discards the strings a scan reports as progress.
 */
package com.welnoren.file.explorer.manager.feature.analyze

val NoOpStringCallback: (String) -> Unit = {
    /* no-op */
}
