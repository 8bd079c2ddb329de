/*
 * Dependency-injection factory that builds a ProvidedObject from a ConfigModule, which it obtains
 * from the injected provider on each get call. provideValue rejects a null result with the given
 * message.
 */
package app.misc;

public final class ProviderFactory implements Factory<ProvidedObject> {
    public final Provider<ConfigModule> moduleProvider;

    public static ProvidedObject provideValue(ConfigModule module) {
        return Preconditions3.checkNotNull(
                ModuleFactory.provide(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ProviderFactory(Provider<ConfigModule> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public ProvidedObject get() {
        return provideValue(moduleProvider.get());
    }

    public static ProviderFactory create(Provider<ConfigModule> moduleProvider) {
        return new ProviderFactory(moduleProvider);
    }
}
