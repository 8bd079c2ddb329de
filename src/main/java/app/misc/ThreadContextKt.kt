/*
 * Installs the ThreadContextElements of a coroutine context on the current thread and later puts
 * the previous values back. prepareThreadContext returns a token, which must then be passed to
 * updateThreadContext. The token is a marker when there are no such elements, the single element's
 * saved value when there is one, or a ThreadState holding the saved values when there are several.
 */
package app.misc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = NoThreadMarker("NO_THREAD_ELEMENTS")

// Yields the single ThreadContextElement itself when there is exactly one, otherwise their count.
@JvmField
internal val COUNT_FOLD: (Any?, CoroutineContext.Element) -> Any? = { value: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val countOrElement = value as? Int ?: 1
        if (countOrElement == 0) element else countOrElement + 1
    } else {
        value
    }
}

@JvmField
internal val FIND_ELEMENT: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { value: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    value ?: element as? ThreadContextElement<*>
}

@JvmField
internal val UPDATE_STATE: (ThreadState, CoroutineContext.Element) -> ThreadState = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        element as ThreadContextElement<Any?>
        // Each element's previous thread value is saved in the state so that it can be restored
        // later.
        val oldValue = element.updateThreadContext(state.context)
        state.append(element, oldValue)
        state
    } else {
        state
    }
}

internal fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    // A caller may pass a count or element computed earlier to skip this fold.
    if (oldState == null) oldState = context.countThreadElements()
    return when {
        oldState === 0 -> NO_THREAD_ELEMENTS
        oldState is Int -> context.fold((ThreadState(context, oldState)), UPDATE_STATE)
        else -> (oldState as ThreadContextElement<*>).updateThreadContext(context)
    }
}

/**
 * Restores the thread context saved by [prepareThreadContext].
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    // The token decides the path taken; in the single-element case the context must still contain
    // that element, because the lookup is asserted non-null.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        oldState.restore(context)
        return
    }
    // slow-path -- need to restore state
    (context.fold(null, FIND_ELEMENT)!! as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

/**
 * Returns 0, the lone element, or an Int of at least 2.
 */
internal fun CoroutineContext.countThreadElements(): Any =
    fold(0, COUNT_FOLD)!!
