package app.misc;

/**
 * Wraps the back action given to confirmCancel, and invoking it runs that action.
 */
public final class CancelScanAction extends LambdaBase implements Function0 {
    public final Function0<Unit> action;

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.action.invoke();
    }

    public CancelScanAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
}
