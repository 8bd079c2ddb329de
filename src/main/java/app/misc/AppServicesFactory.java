/*
 * Builds the MediaNotificationManager for a Koin definition. invoke resolves the Application and
 * the NotificationManager from the given scope, passes both to the constructor and ignores the
 * parameters. NotificationModuleDefinition registers this lambda with Singleton kind, so invoke
 * runs only when that single instance is first created.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import android.app.Application;
import android.app.NotificationManager;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppServicesFactory extends Lambda<MediaNotificationManager>
        implements Function2<Scope, ParametersHolder, MediaNotificationManager> {
    public final Module module;

    @Override
    public final MediaNotificationManager invoke(Scope scope, ParametersHolder parameters) {
        // Both lookups use the root scope in which NotificationModuleDefinition registers its
        // entries.
        Application application = scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        NotificationManager manager = scope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null);
        return new MediaNotificationManager(application, manager);
    }

    public AppServicesFactory(Module module) {
        // Arity 2 matches the two arguments of invoke.
        super(2);
        this.module = module;
    }
}
