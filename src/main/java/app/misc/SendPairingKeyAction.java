/*
 * Shared callback for pinDialog. It forwards the entered pairing key to the cast helper's
 * connected device.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SendPairingKeyAction extends Lambda implements Function1 {
    public static final SendPairingKeyAction INSTANCE = new SendPairingKeyAction();

    public SendPairingKeyAction() {
        super(1);
    }

    public final void sendKey(String it) {
        // A null key fails the parameter check before anything is sent.
        Intrinsics.checkNotNullParameter(it, "it");
        // When no connected device is stored, the key is dropped without any message.
        if (CastHelper.companion.getInstance().getConnectedDevice() != null) {
            CastHelper.companion.getInstance().getConnectedDevice().sendPairingKey(it);
        }
    }

    @Override
    public Object invoke(Object p1) {
        sendKey((String) p1);
        return Unit.INSTANCE;
    }
}
