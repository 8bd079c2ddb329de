package app.misc;

import com.connectsdk.device.ConnectableDevice;

/**
 * Sends the key typed in the PIN dialog to the connected device. When no device is set, the key is
 * dropped.
 */
public final class SendPairingKeyAction extends LambdaBase implements OneArgFunction {
    public static final SendPairingKeyAction INSTANCE = new SendPairingKeyAction();

    public SendPairingKeyAction() {
        super(1);
    }

    public final void invoke(String it) {
        ConnectableDevice device = CastHelper.Companion.getInstance().getConnectedDevice();
        if (device != null) {
            device.sendPairingKey(it);
        }

    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((String) p1);
        return Unit.INSTANCE;
    }
}
