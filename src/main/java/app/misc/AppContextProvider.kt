package app.misc

import android.content.Context

/** The application context for code that holds none (the install-referrer tracker). */
object AppContextProvider {
    @JvmStatic
    fun getContext(): Context = AppInitializer.applicationContext
}
