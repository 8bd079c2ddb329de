/*
 * Shared one-argument callback for the device-picker dialog. It stores the chosen device in the
 * cast helper and then calls connect on the same singleton.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.connectsdk.device.ConnectableDevice;

public final class ConnectDeviceAction extends Lambda implements Function1 {
    public static final ConnectDeviceAction INSTANCE = new ConnectDeviceAction();

    public ConnectDeviceAction() {
        super(1);
    }

    public final void connectDevice(ConnectableDevice it) {
        // Fails fast if the dialog passes null instead of a device.
        Intrinsics.checkNotNullParameter(it, "it");
        // The device is stored before connect() is called, and both calls go to the same
        // singleton.
        CastHelper.companion.getInstance().setConnectedDevice(it);
        CastHelper.companion.getInstance().connect();
    }

    @Override
    public Object invoke(Object p1) {
        connectDevice((ConnectableDevice) p1);
        return Unit.INSTANCE;
    }
}
