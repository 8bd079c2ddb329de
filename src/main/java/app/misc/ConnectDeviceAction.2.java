package app.misc;

import com.connectsdk.device.ConnectableDevice;

/**
 * Device-picker callback that starts a session with the chosen device.
 */
public final class ConnectDeviceAction extends LambdaBase implements OneArgFunction {
    public static final ConnectDeviceAction INSTANCE = new ConnectDeviceAction();

    public ConnectDeviceAction() {
        super(1);
    }

    public final void connectTo(ConnectableDevice it) {
        // The device is stored first because connect() acts on the stored device. Its outcome
        // arrives through the fragment's ConnectableDeviceListener.
        CastHelper.Companion.getInstance().setConnectedDevice(it);
        CastHelper.Companion.getInstance().connect();
    }

    @Override
    public Object invoke(Object it) {
        this.connectTo((ConnectableDevice) it);
        return Unit.INSTANCE;
    }
}
