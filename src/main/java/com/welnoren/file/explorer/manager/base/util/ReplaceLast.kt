package com.welnoren.file.explorer.manager.base.util

/** Replaces the last occurrence of oldValue: "a.b.zip".replaceLast(".", "_copy.") is "a.b_copy.zip". */
fun String.replaceLast(oldValue: String, newValue: String): String {
    val index = lastIndexOf(oldValue)
    return if (index < 0) this else substring(0, index) + newValue + substring(index + oldValue.length)
}
