package com.welnoren.file.explorer.manager

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (work also runs on IO threads meanwhile). */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The first value the LiveData emits (that passes the filter) while the main looper runs. */
fun <T> LiveData<T>.awaitValue(filter: (T) -> Boolean = { true }): T {
    var value: T? = null
    val observer = Observer<T> { if (it != null && filter(it)) value = it }
    observeForever(observer)
    try {
        waitUntil { value != null }
    } finally {
        removeObserver(observer)
    }
    return value!!
}
