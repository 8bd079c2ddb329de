package app.shared.misc

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/** Starts Koin for the application with the given modules. */
fun startModules(application: Application, modules: List<Module>) {
    startKoin {
        androidContext(application)
        modules(modules)
    }
}

/** Nothing is injected for settings, theme or USB screens; the modules keep their places. */
val settingsModule: Module = module { }

val themeModule: Module = module { }

val usbModule: Module = module { }
