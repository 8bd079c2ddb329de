package app.shared.misc

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.misc.MediaNotificationManager
import app.misc.MediaNotificationProvider
import app.misc.NotificationModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Starts Koin for the application with the given modules. A Koin left running by an earlier
 * Application object in the same process is stopped first, so the new one holds this context.
 */
fun startModules(application: Application, modules: List<Module>) {
    stopKoin()
    startKoin {
        androidContext(application)
        modules(modules)
    }
}

/** Nothing is injected for settings, theme or USB screens; the modules keep their places. */
val settingsModule: Module = module { }

val themeModule: Module = module { }

val usbModule: Module = module { }

/** The music player's objects are in mainModule and notificationModule; nothing is left for this one. */
val mediaModule: Module = module { }

/**
 * The notification entries NotificationModules declares: the system NotificationManager (a new lookup
 * each time) and one MediaNotificationManager, also served as the MediaNotificationProvider.
 */
val notificationModule: Module = NotificationModules.getModule()
