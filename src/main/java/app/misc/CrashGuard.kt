package app.misc

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a callback object that has thrown from running again: handleThrowable records the object
 * and logs the error, isObjectCrashing tells whether it was recorded.
 */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(target: Any): Boolean = synchronized(crashing) { target in crashing }

    @JvmStatic
    fun handleThrowable(e: Throwable, target: Any) {
        synchronized(crashing) { crashing.add(target) }
        Log.e("CrashGuard", "callback failed: " + target.javaClass.name, e)
    }
}
