/*
 * Coroutine context that pairs a caught throwable with an execution context. It forwards fold,
 * get, minusKey and plus to the wrapped context, so lookups answer as the wrapped context would.
 */
package app.misc;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(Throwable th, CoroutineContext executionContext) {
        this.exception = th;
        this.context = executionContext;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) this.context.fold(r, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) this.context.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext executionContext) {
        // The result combines only the wrapped context with the argument, so this wrapper and its
        // exception are not part of it.
        return this.context.plus(executionContext);
    }
}
