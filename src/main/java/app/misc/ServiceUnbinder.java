/*
 * Unbinds a RemoteServiceManager from its service through the manager's static accessors, clearing
 * its bound flag, service interface and connection, and then calls finishUnbind in every case.
 */
package app.misc;

public final class ServiceUnbinder extends ServiceTask {
    public final RemoteServiceManager instance;

    public ServiceUnbinder(RemoteServiceManager manager) {
        this.instance = manager;
    }

    @Override
    public final void unbind() {
        RemoteServiceManager manager = this.instance;
        // A null service interface means nothing is bound, so the unbind steps are skipped.
        if (RemoteServiceManager.getServiceInterface(manager) != null) {
            RemoteServiceManager.getLogger(manager).d("Unbind from service.");
            // The connection must be read here, before it is set to null below.
            RemoteServiceManager.getContext(manager).unbindService(RemoteServiceManager.getConnection(manager));
            RemoteServiceManager.setBound(manager, false);
            RemoteServiceManager.setServiceInterface(manager, null);
            RemoteServiceManager.setConnection(manager, null);
        }
        RemoteServiceManager.finishUnbind(manager);
    }
}
