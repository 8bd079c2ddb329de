/*
 * Builds Android Handlers, asynchronous where the API level allows, and keeps one main-looper
 * dispatcher built from such a handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.misc

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object HandlerFactory {

    /**
     * Created once when the object initializes; any Throwable from building the handler, including
     * reflection failures, leaves it null.
     */
    val mainDispatcher: HandlerDispatcher? = try {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null


    // Builds an asynchronous handler through reflection where the platform supports it
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Synchronous requests and releases below JELLY_BEAN get an ordinary Handler.
        if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return Handler(looper)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val factory = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // createAsync is static, so the reflective call takes a null receiver; a missing
            // method throws here rather than falling back.
            return factory(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                // The three-argument constructor gets a null callback and async set to true; when
                // it is absent, an ordinary synchronous Handler is returned.
                return constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
        }
    }
}
