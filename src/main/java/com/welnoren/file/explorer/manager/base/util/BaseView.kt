/*
 * Contract for views that show an error message with an optional position.
 */
package com.welnoren.file.explorer.manager.base.util

interface BaseView {
    fun showError(valueError: String, position: String? = null)
}
