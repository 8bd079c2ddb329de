package app.misc;

import com.connectsdk.device.ConnectableDevice;

/**
 * Sends the key typed in the PIN dialog to the helper's connected device. The key is dropped when
 * no device is set.
 */
public final class PairingKeyAction extends LambdaBase implements OneArgFunction {
    public static final PairingKeyAction INSTANCE = new PairingKeyAction();

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return UnitValue.INSTANCE;
    }

    public PairingKeyAction() {
        super(1);
    }

    public final void invoke(String it) {
        ConnectableDevice connectedDevice = CastHelper.companion.getInstance().getConnectedDevice();
        if (connectedDevice != null) {
            connectedDevice.sendPairingKey(it);
        }
    }

}
