/*
 * Shared callback that takes one String, does nothing with it and returns Unit;
 * CleanerBoostFragment3 passes it to scanAppInProcess, so those strings are discarded.
 */
package app.misc;

public final class IgnoreStringAction extends Lambda implements Function1 {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public IgnoreStringAction() {
        super(1);
    }

    // Ignores the given text
    public final void invoke(String it) {
    }
}
