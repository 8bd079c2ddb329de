package app.misc;

/**
 * OK button of the first-screen pairing dialog; it does nothing itself.
 */
public final class OkAction extends LambdaBase implements NoArgFunction {
    public static final OkAction INSTANCE = new OkAction();

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public OkAction() {
        super(0);
    }

    public final void doInvoke() {

    }

}
