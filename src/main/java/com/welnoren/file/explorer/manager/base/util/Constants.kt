package com.welnoren.file.explorer.manager.base.util

class Constants {
    companion object {
        /** Column titles of the spreadsheet viewer: A to Z, then AA to ZZ. */
        @JvmField
        val EXCEL_HEADER: Array<String> = run {
            val letters = ('A'..'Z').map { it.toString() }
            (letters + letters.flatMap { a -> letters.map { b -> a + b } }).toTypedArray()
        }
    }
}
