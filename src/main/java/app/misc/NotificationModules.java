/*
 * Builds the Koin module once, at class initialization, from
 * NotificationModuleDefinition.INSTANCE; getModule returns that same object on every call.
 */
package app.misc;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;
public abstract class NotificationModules {
    public static final Module module =
            ModuleKt.module(false, false, NotificationModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
