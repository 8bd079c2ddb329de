package app.misc;

/**
 * Shared stateless callback for places needing an action that does nothing.
 */
public final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {

    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
