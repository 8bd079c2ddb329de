package app.misc;

/**
 * Shared stateless no-op, used where a callback is required.
 */
public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }

    public final void invokeAction() {
    }
}
