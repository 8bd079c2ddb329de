package app.misc;

/**
 * Action for the progress dialog; it does nothing.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }

    public final void execute() {
    }
}
