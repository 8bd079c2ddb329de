package app.misc;

/**
 * Shared callback that does nothing, for places requiring one.
 */
public final class EmptyCallback extends LambdaBase implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public EmptyCallback() {
        super(0);
    }

    public final void perform() {
    }
}
