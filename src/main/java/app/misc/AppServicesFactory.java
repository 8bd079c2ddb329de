package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.app.NotificationManager;

/**
 * Ignores its parameters and builds the manager from two container lookups.
 */
public final class AppServicesFactory extends Lambda<MediaNotificationManager>
        implements Function1<ParameterList, MediaNotificationManager> {
    public final Module module;

    @Override
    public final MediaNotificationManager invoke(ParameterList parameters) {
        Module applicationOwner = module;
        Function0 applicationParameters = ParameterDefaults.empty();
        InstanceResolver applicationResolver = applicationOwner.getContainer().getResolver();
        TypeRef applicationType = TypeRefs.of(Application.class);
        // Both lookups use the empty tag under which NotificationModuleDefinition registers its
        // entries.
        Application application = (Application) applicationResolver.resolve(
                new InstanceRequest("", applicationType, null, applicationParameters));
        Module managerOwner = module;
        Function0 managerParameters = ParameterDefaults.empty();
        InstanceResolver managerResolver = managerOwner.getContainer().getResolver();
        TypeRef managerType = TypeRefs.of(NotificationManager.class);
        // NotificationManager is resolved through the Factory entry declared in the same module.
        NotificationManager manager = (NotificationManager) managerResolver.resolve(
                new InstanceRequest("", managerType, null, managerParameters));
        return new MediaNotificationManager(application, manager);
    }

    public AppServicesFactory(Module module) {
        super(1);
        this.module = module;
    }
}
