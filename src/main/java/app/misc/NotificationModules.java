package app.misc;

public abstract class NotificationModules {
    /**
     * Built once when the class loads. getModule always returns this same instance.
     */
    public static final OneArgFunction<ModuleConfig, Module> module =
            ModuleDsl.moduleWithDefaults(null, false, false, NotificationModuleDefinition.INSTANCE, 7, null);

    public static final OneArgFunction<ModuleConfig, Module> getModule() {
        return module;
    }
}
