package app.misc;

/**
 * Callback for deleteFile that ignores its string result and does nothing.
 */
public final class EmptyStringAction extends LambdaBase implements OneArgFunction {

    public static final EmptyStringAction INSTANCE = new EmptyStringAction();

    public EmptyStringAction() {
        super(1);
    }

    public final void invoke(String str) {
    }

    @Override // app.misc.OneArgFunction
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

}
