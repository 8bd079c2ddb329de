/*
 * Static helpers that build and start coroutines and switch a suspended call to another context.
 * The builders merge the scope's context with the one given and choose a lazy coroutine type when
 * the start mode is lazy. They then start it with the block. The default-argument bridges fill
 * omitted arguments from a bit mask before delegating. The context switch compares the merged
 * context with the caller's context to decide whether to run the block in place, run it
 * undispatched on the current thread, or dispatch it.
 */
package app.misc;

public abstract class CoroutineBuildersKt {
    public static final <T> Deferred<T> launchCoroutine(CoroutineScopeHolder $this$async, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScopeHolder, ? super Continuation<? super T>, ? extends Object> block) {
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext($this$async, context);
        // In lazy mode the coroutine is built holding the block itself. The eager coroutine is
        // passed true and receives the block only through startWith.
        DeferredCoroutine deferred = start.isLazy() ? new LazyDeferredCoroutine(newContext, block) : new DeferredCoroutine(newContext, true);
        deferred.startWith(start, deferred, block);
        return deferred;
    }

    public static Deferred launchCoroutineWithDefaults(
            CoroutineScopeHolder receiver,
            CoroutineContext coroutineContext,
            CoroutineStart coroutineStart,
            Function2 function,
            int i,
            Object obj) {
        // Bit 0 of the mask marks the context as omitted and bit 1 marks the start mode. For
        // example, mask 3 gives an empty context with DEFAULT start, while mask 2 keeps the given
        // context.
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        // Delegates to CoroutineBuilders.async, not to launchCoroutine in this class.
        return CoroutineBuilders.async(receiver, coroutineContext, coroutineStart, function);
    }

    public static final CoroutineJob launchWithJob(CoroutineScopeHolder $this$launch, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScopeHolder, ? super Continuation<? super Unit>, ? extends Object> block) {
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext($this$launch, context);
        AbstractCoroutine coroutine = start.isLazy() ? new LazyJobCoroutine(newContext, block) : new JobCoroutine(newContext, true);
        coroutine.startWith(start, coroutine, block);
        return coroutine;
    }

    public static CoroutineJob launchWithJobWithDefaults(
            CoroutineScopeHolder receiver,
            CoroutineContext coroutineContext,
            CoroutineStart coroutineStart,
            Function2 function,
            int i,
            Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        // Delegates to CoroutineBuilders.launch, not to launchWithJob in this class.
        return CoroutineBuilders.launch(receiver, coroutineContext, coroutineStart, function);
    }

    public static final <T> Object withContextSuspend(CoroutineContext context, Function2<? super CoroutineScopeHolder, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        Object answer;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext mergedContext = CoroutineContexts.mergeContexts(oldContext, context);
        SupervisorJobFactory.checkContext(mergedContext);
        // The context is unchanged, so no dispatch and no thread-context swap is needed; the block
        // starts in place and may return its value directly.
        if (mergedContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine<>(mergedContext, continuation);
            answer = CoroutineUtils.startUndispatchedOrReturn(coroutine, coroutine, function2);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.KEY;
            // Only non-dispatcher elements differ, so the block can start on the current thread.
            // The merged context's thread-local elements must still be installed around it.
            if (Intrinsics.areEqual(mergedContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine<>(mergedContext, continuation);
                Object countOrElement = ThreadContextKt.updateThreadContext(mergedContext, null);
                try {
                    answer = CoroutineUtils.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, function2);
                } finally {
                    // Restored in finally so that the caller's thread context comes back even if
                    // the block throws.
                    ThreadContextKt.restoreThreadContext(mergedContext, countOrElement);
                }
            } else {
                // A different dispatcher means the block is dispatched. getResult then supplies
                // the answer, which may be the suspended marker checked below.
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine<>(mergedContext, continuation);
                CoroutineStarter.startCoroutine(function2, dispatchedCoroutine, dispatchedCoroutine, null, 4, (Object) null);
                answer = dispatchedCoroutine.getResult();
            }
        }
        // The debug probe is told about the suspension only when the call actually suspends.
        if (answer == CoroutineIntrinsics.getCoroutineSuspended()) {
            CoroutineDebugProbe.probeCoroutineSuspended(continuation);
        }
        return answer;
    }
}
