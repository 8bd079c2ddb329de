package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Ignores its parameters. The resolved Application must be a Context for the service lookup.
 */
public final class NotificationManagerFactory extends Lambda<NotificationManager>
        implements Function1<ParameterList, NotificationManager> {
    public final Module module;

    @Override
    public final NotificationManager invoke(ParameterList parameters) {
        Module owner = module;
        Function0 emptyParameters = ParameterDefaults.empty();
        // looks up the Application and asks it for the notification service
        return (NotificationManager) ContextServices.getSystemService((Context) owner.getContainer().getResolver()
                .resolve(new InstanceRequest("", TypeRefs.of(Application.class), null, emptyParameters)),
                "notification");
    }

    public NotificationManagerFactory(Module module) {
        super(1);
        this.module = module;
    }
}
