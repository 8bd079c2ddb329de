package app.misc;

/**
 * First action handed to PinCodeDialog; it runs no code.
 */
public final class NoOpPinAction extends LambdaBase implements Function0 {
    public static final NoOpPinAction INSTANCE = new NoOpPinAction();

    public NoOpPinAction() {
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
