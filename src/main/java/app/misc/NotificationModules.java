package app.misc;

import kotlin.jvm.functions.Function1;
public abstract class NotificationModules {
    /**
     * Built once when the class loads. getModule always returns this same instance.
     */
    public static final Function1<ModuleConfig, Module> module =
            ModuleDsl.moduleWithDefaults(null, false, false, NotificationModuleDefinition.INSTANCE, 7, null);

    public static final Function1<ModuleConfig, Module> getModule() {
        return module;
    }
}
