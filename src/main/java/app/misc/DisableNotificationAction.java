/*
 * Callback with no arguments that turns notification hiding off. If a ServiceManager is running,
 * it asks that service to schedule removal of its notification, and then it stores false in the
 * show-hide-notification preference. SettingsFragment uses the shared INSTANCE as the confirm
 * action of its turn-off dialog.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.service.ServiceManager;

public final class DisableNotificationAction extends Lambda<Unit> implements Function0<Unit> {
    public final void execute() {
        ServiceManager service = ServiceManager.Companion.getService();
        if (service != null) {
            service.scheduleRemoveNotification();
        }
        CommonSharedPreferences.Companion.getInstance().setShowHideNotificationManager(false);
    }
    public static final DisableNotificationAction INSTANCE = new DisableNotificationAction();
    @Override
    public Unit invoke() { execute(); return Unit.INSTANCE; 
}

    public DisableNotificationAction() {
        super(0);
    }
}
