package app.misc;

/**
 * Sends the PIN typed in the pairing dialog to the connected device. It does nothing when no
 * device is connected.
 */
public final class SendPairingKeyAction extends LambdaBase implements OneArgFunction {
    public static final SendPairingKeyAction INSTANCE = new SendPairingKeyAction();

    public SendPairingKeyAction() {
        super(1);
    }

    public final void sendKey(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (CastHelper.Companion.getInstance().getConnectedDevice() != null) {
            CastHelper.Companion.getInstance().getConnectedDevice().sendPairingKey(it);
        }
    }

    @Override
    public Object invoke(Object p1) {
        sendKey((String) p1);
        return Unit.INSTANCE;
    }
}
