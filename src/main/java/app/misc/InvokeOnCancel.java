/*
 * A cancellation handler that forwards the cancellation cause to a one-argument function. The
 * generic invoke entry point casts its argument to Throwable, passes it to handle and returns
 * Unit.
 */
package app.misc;

/**
 * Cancellation handler that passes the cancellation cause to the wrapped function.
 */
public final class InvokeOnCancel extends CancellationHandler {
    public final OneArgFunction<Throwable, Unit> handler;

    public InvokeOnCancel(OneArgFunction<? super Throwable, Unit> handler) {
        this.handler = (OneArgFunction<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void handle(Throwable th) {
        handler.invoke(th);
    }

    public String toString() {
        // The text is the handler function's simple class name, then this object's address in hex.
        return "InvokeOnCancel[" + DebugStrings.classSimpleName(handler) + '@' + DebugStrings.hexAddress(this) + ']';
    }
}
