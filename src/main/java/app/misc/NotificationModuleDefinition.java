/*
 * Declares the notification bindings when Koin runs this lambda on a Module; invoke casts its
 * argument and calls declare. declare saves a Factory mapping for NotificationManager and a
 * Singleton mapping for MediaNotificationManager, both keyed by type with no qualifier in the root
 * scope. It then binds MediaNotificationProvider to the same singleton. Creating the singleton
 * calls AppServicesFactory, which in turn resolves NotificationManager through the factory
 * mapping.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.NotificationManager;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;

public final class NotificationModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared instance passed to NotificationModules when the module is built.
     */
    public static final NotificationModuleDefinition INSTANCE = new NotificationModuleDefinition();

    public final void declare(Module module) {
        // notification service in the root scope, created on each request
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        NotificationManagerFactory managerFactory = new NotificationManagerFactory(module);
        Kind factoryKind = Kind.Factory;
        BeanDefinition<NotificationManager> managerDefinition = new BeanDefinition<>(root,
                Reflection.getOrCreateKotlinClass(NotificationManager.class), null, managerFactory,
                factoryKind, CollectionsKt.emptyList());
        // With override off, saving a second mapping under the same type, qualifier and scope key
        // is rejected instead of replacing the first.
        module.saveMapping(BeanDefinitionKt.indexKey(managerDefinition.getPrimaryType(), null, root),
                new FactoryInstanceFactory<>(managerDefinition), false);
        // one shared instance, also bound as MediaNotificationProvider
        AppServicesFactory servicesFactory = new AppServicesFactory(module);
        Kind singleKind = Kind.Singleton;
        BeanDefinition<MediaNotificationManager> servicesDefinition = new BeanDefinition<>(root,
                Reflection.getOrCreateKotlinClass(MediaNotificationManager.class), null, servicesFactory,
                singleKind, CollectionsKt.emptyList());
        // Kept in a local so the bind call below attaches the secondary type to this same instance
        // factory; resolving either type then yields one shared object.
        SingleInstanceFactory<MediaNotificationManager> servicesInstance = new SingleInstanceFactory<>(servicesDefinition);
        module.saveMapping(BeanDefinitionKt.indexKey(servicesDefinition.getPrimaryType(), null, root),
                servicesInstance, false);
        DefinitionBindingKt.bind(new Pair<>(module, servicesInstance),
                Reflection.getOrCreateKotlinClass(MediaNotificationProvider.class));
    }

    @Override
    public Object invoke(Object module) {
        declare((Module) module);
        return Unit.INSTANCE;
    }

    public NotificationModuleDefinition() {
        // Arity 1: the lambda takes the Module.
        super(1);
    }
}
