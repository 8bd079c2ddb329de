/*
 * Static helpers for coroutine scopes. createScope wraps a context and makes sure it carries a
 * job. cancelScope passes an optional exception to that job. runScoped runs a block in a new
 * ScopeCoroutine built from the caller's continuation.
 */
package app.misc;

import java.util.concurrent.CancellationException;

/**
 * Helpers for creating, cancelling and running coroutine scopes.
 */
public abstract class ScopeUtils {
    public static final CoroutineScope createScope(CoroutineContext coroutineContext) {
        // A context that already holds a job under Job.a_4 is used as is; otherwise one from
        // SupervisorJobFactory.create is added, so every scope made here has a job for cancelScope
        // to find.
        return new ScopeContextWrapper(coroutineContext.get(Job.a_4) != null ? coroutineContext : coroutineContext.plus(SupervisorJobFactory.create(null, 1, null)));
    }

    public static final void cancelScope(CoroutineScope coroutineScope, CancellationException cancellationException) {
        Job job = coroutineScope.getCoroutineContext().get(Job.a_4);
        // A scope without a job fails with IllegalStateException rather than being silently left
        // running.
        if (job != null) {
            job.a(cancellationException);
        } else {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + coroutineScope).toString());
        }
    }

    // Default-argument variant: bit 0 of the mask means no exception was given.
    public static void cancelScopeDefault(CoroutineScope coroutineScope, CancellationException cancellationException, int i, Object obj) {
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        cancelScope(coroutineScope, cancellationException);
    }

    public static final <R> Object runScoped(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> continuation) {
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine(continuation.getContext(), continuation);
        Object result = CoroutineStarter.startOrReturn(scopeCoroutine, scopeCoroutine, function2);
        // When the start call returns CoroutineSingletons.c(), the debug probe is told about the
        // caller's continuation; in every case the result is returned unchanged.
        if (result == CoroutineSingletons.c()) {
            CoroutineDebugProbe.probeSuspended(continuation);
        }
        return result;
    }
}
