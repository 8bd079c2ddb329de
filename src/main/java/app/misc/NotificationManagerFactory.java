package app.misc;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Ignores its parameters. The resolved Application must be a Context for the service lookup.
 */
public final class NotificationManagerFactory extends Lambda<NotificationManager>
        implements OneArgFunction<ParameterList, NotificationManager> {
    public final Module module;

    @Override
    public final NotificationManager invoke(ParameterList parameters) {
        Module owner = module;
        NoArgFunction emptyParameters = ParameterDefaults.empty();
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
