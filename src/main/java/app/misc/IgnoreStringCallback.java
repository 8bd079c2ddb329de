/*
 * A shared Function1 that casts its argument to String and returns Unit without using it.
 * CleanerBoostFragment2 passes it to the scan for string messages.
 */
package app.misc;

public final class IgnoreStringCallback extends LambdaBase implements Function1 {
    public static final IgnoreStringCallback INSTANCE = new IgnoreStringCallback();

    @Override
    public Object invoke(Object o) {
        this.invoke((String) o);
        return Unit.INSTANCE;
    }

    public IgnoreStringCallback() {
        super(1);
    }

    // Bỏ qua thông báo nhận được.
    public final void invoke(String it) {
    }
}
