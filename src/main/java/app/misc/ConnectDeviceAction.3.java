package app.misc;

import com.connectsdk.device.ConnectableDevice;

/**
 * Device picker selection. The device is stored on the cast helper first because connect() takes
 * no device argument.
 */
public final class ConnectDeviceAction extends LambdaBase implements OneArgFunction {
    public static final ConnectDeviceAction INSTANCE = new ConnectDeviceAction();

    @Override
    public Object invoke(Object o) {
        connectDevice((ConnectableDevice) o);
        return UnitValue.INSTANCE;
    }

    public ConnectDeviceAction() {
        super(1);
    }

    public final void connectDevice(ConnectableDevice it) {
        CastHelper.companion.getInstance().setConnectedDevice(it);
        CastHelper.companion.getInstance().connect();
    }
}
