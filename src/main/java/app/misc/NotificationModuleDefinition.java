package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.NotificationManager;

/**
 * Registers notification entries in a module. invoke requires a Module argument.
 */
public final class NotificationModuleDefinition extends Lambda implements Function1 {
    public static final NotificationModuleDefinition INSTANCE = new NotificationModuleDefinition();

    public final void declare(Module module) {
        // notification service under an empty tag, created on each request
        NotificationManagerFactory managerFactory = new NotificationManagerFactory(module);
        DefinitionKind factoryKind = DefinitionKind.Factory;
        Definition managerDefinition = new Definition<>("", TypeRefs.of(NotificationManager.class), null, null,
                factoryKind, false, false, null, managerFactory, 140, null);
        // AppServicesFactory resolves NotificationManager through the container, so this entry has
        // to exist alongside the single.
        module.getDefinitions().add(managerDefinition);
        // one shared instance, also bound as MediaNotificationProvider
        AppServicesFactory servicesFactory = new AppServicesFactory(module);
        DefinitionKind singleKind = DefinitionKind.Single;
        Definition servicesDefinition = new Definition<>("", TypeRefs.of(MediaNotificationManager.class), null, null,
                singleKind, false, false, null, servicesFactory, 140, null);
        module.getDefinitions().add(servicesDefinition);
        // The same single also answers requests for MediaNotificationProvider.
        servicesDefinition.bind(TypeRefs.of(MediaNotificationProvider.class));
    }

    @Override
    public Object invoke(Object module) {
        declare((Module) module);
        return Unit.INSTANCE;
    }

    public NotificationModuleDefinition() {
        // The arity is 1, matching invoke's single argument.
        super(1);
    }
}
