package app.misc;

/**
 * Disconnect button of the dialog shown while connected; disconnects the shared cast helper.
 */
public final class DisconnectAction extends LambdaBase implements NoArgFunction {
    public static final DisconnectAction INSTANCE = new DisconnectAction();

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public DisconnectAction() {
        super(0);
    }

    public final void doInvoke() {
        CastHelper.companion.getInstance().disconnect();
    }
}
