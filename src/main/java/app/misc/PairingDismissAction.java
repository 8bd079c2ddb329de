package app.misc;

/**
 * Dismiss action of the PIN dialog; it does nothing itself.
 */
public final class PairingDismissAction extends LambdaBase implements NoArgFunction {
    public static final PairingDismissAction INSTANCE = new PairingDismissAction();

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public PairingDismissAction() {
        super(0);
    }

    public final void doInvoke() {

    }

}
