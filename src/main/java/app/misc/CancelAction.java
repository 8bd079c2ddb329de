package app.misc;

/**
 * Cancel button of the disconnect dialog; it does nothing itself.
 */
public final class CancelAction extends LambdaBase implements NoArgFunction {
    public static final CancelAction INSTANCE = new CancelAction();

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public CancelAction() {
        super(0);
    }

    public final void doInvoke() {

    }

}
