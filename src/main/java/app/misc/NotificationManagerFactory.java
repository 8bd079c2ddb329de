/*
 * Koin definition lambda that yields a NotificationManager by resolving the Application from the
 * scope and calling getSystemService with the value of Context.NOTIFICATION_SERVICE. It is
 * registered with Factory kind, so each resolution repeats the lookup instead of caching the
 * manager.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NotificationManagerFactory extends Lambda<NotificationManager>
        implements Function2<Scope, ParametersHolder, NotificationManager> {
    public final Module module;

    @Override
    public final NotificationManager invoke(Scope scope, ParametersHolder parameters) {
        // looks up the Application and asks it for the notification service
        return (NotificationManager) ((Context) scope.get(Reflection.getOrCreateKotlinClass(Application.class),
                null, null)).getSystemService("notification");
    }

    public NotificationManagerFactory(Module module) {
        // Arity 2, matching invoke's scope and parameters arguments.
        super(2);
        this.module = module;
    }
}
