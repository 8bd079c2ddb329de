package app.misc

import android.util.Log

/** Text of an exception for the logs: its class, message and stack trace. */
object ExceptionUtils {
    @JvmStatic
    fun format(e: Throwable?): String = Log.getStackTraceString(e)
}
