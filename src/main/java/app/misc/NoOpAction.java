package app.misc;

/**
 * Shared callback that does nothing, for slots that require a callback.
 */
public final class NoOpAction extends LambdaBase implements Function0<Unit> {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // app.misc.Function0
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
    }
}
