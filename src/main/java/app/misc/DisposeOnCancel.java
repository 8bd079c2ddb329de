/*
 * invoke, the untyped entry point, casts its argument to Throwable and forwards to onCancel, which
 * disposes the handle whatever the cause is.
 */
package app.misc;

/**
 * Disposes the wrapped handle when invoked on cancellation.
 */
public final class DisposeOnCancel extends CancelHandler {
    public final Disposable2 handle;

    public DisposeOnCancel(Disposable2 handle) {
        this.handle = handle;
    }

    @Override
    public void onCancel(Throwable cause) {
        handle.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + handle + "]";
    }
}
