package app.misc;

import com.connectsdk.device.ConnectableDevice;

/**
 * Device picker action. It stores the chosen device on CastHelper first, then calls connect().
 */
public final class ConnectDeviceAction extends LambdaBase implements OneArgFunction {
    public static final ConnectDeviceAction INSTANCE = new ConnectDeviceAction();

    public ConnectDeviceAction() {
        super(1);
    }

    public final void connectDevice(ConnectableDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CastHelper.Companion.getInstance().setConnectedDevice(it);
        CastHelper.Companion.getInstance().connect();
    }

    @Override
    public Object invoke(Object p1) {
        connectDevice((ConnectableDevice) p1);
        return Unit.INSTANCE;
    }
}
