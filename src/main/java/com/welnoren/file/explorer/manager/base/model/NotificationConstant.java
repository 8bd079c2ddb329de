/*
 * Notification ids, one distinct int per constant through getId; all but NOTIFY_REMIND_RECENT fall
 * between 189001 and 189010, and no constant has 189009.
 */
package com.welnoren.file.explorer.manager.base.model;

public enum NotificationConstant {

    NOTIFY_INSTALL(189001),
    NOTIFY_UNINSTALL(189002),
    NOTIFY_NATIVE_CLEAN(189003),
    NOTIFY_NATIVE_ANALYZER(189004),
    NOTIFY_NATIVE_BOOST(189005),
    NOTIFY_NATIVE_COOL(189006),
    NOTIFY_NATIVE_BATTERY(189007),
    CAST_NOTIFY_SERVICE(189008),
    NOTIFY_FCM_MESSAGE(189010),
    NOTIFY_REMIND_RECENT(89300);

    private final int id;

    public final int getId() {
        return this.id;
    }

    private NotificationConstant(int id) {
        this.id = id;
    }
}
