package app.misc;

/**
 * Cancel action of the disconnect dialog; it runs no code.
 */
public final class CancelNoOpAction extends LambdaBase implements Function0 {
    public static final CancelNoOpAction INSTANCE = new CancelNoOpAction();

    public CancelNoOpAction() {
        super(0);
    }

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
