/*
 * One-argument callback that takes the key entered in the pairing PIN dialog and sends it as the
 * pairing key to the cast helper's connected device.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.connectsdk.device.ConnectableDevice;

public final class PairingKeyAction extends Lambda implements Function1 {
    public static final PairingKeyAction INSTANCE = new PairingKeyAction();

    @Override
    public Object invoke(Object o) {
        // The argument arrives as Object and must be a String, or the cast throws.
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public PairingKeyAction() {
        super(1);
    }

    public final void invoke(String it) {
        ConnectableDevice connectedDevice = CastHelper.companion.getInstance().getConnectedDevice();
        // With no connected device, the key is dropped.
        if (connectedDevice != null) {
            connectedDevice.sendPairingKey(it);
        }
    }

}
