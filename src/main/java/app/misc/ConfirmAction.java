package app.misc;

/**
 * Runs the wrapped action when OK is chosen in the cancel-scan dialog.
 */
public final class ConfirmAction extends LambdaBase implements Function0<Unit> {

    public final Function0<Unit> action;

    public ConfirmAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // app.misc.Function0
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.action.invoke();
    }
}
