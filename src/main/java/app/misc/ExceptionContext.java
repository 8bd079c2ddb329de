package app.misc;

/**
 * Wraps a throwable and a context. Every operation goes to the wrapped context, so the exception
 * is never seen through get or fold, and plus or minusKey drop this wrapper.
 */
public final class ExceptionContext implements ExecutionContext {
    public final ExecutionContext context;
    public final Throwable exception;

    public ExceptionContext(Throwable th, ExecutionContext executionContext) {
        this.exception = th;
        this.context = executionContext;
    }

    @Override
    public <R> R fold(R r, Combiner<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return (R) this.context.fold(r, operation);
    }

    @Override
    public <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return (E) this.context.get(key);
    }

    @Override
    public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext executionContext) {
        return this.context.plus(executionContext);
    }
}
