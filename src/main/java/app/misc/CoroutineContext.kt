/*
 * Models an immutable set of Elements, each found by its Key, with lookup, fold, removal by key
 * and merging with +. A single Element works as a one-entry context whose fold, get and minusKey
 * treat only itself. plus folds the right side's elements onto the left, so each one replaces any
 * element with the same key.
 */
package app.misc

interface CoroutineContext {
    interface Element : CoroutineContext {
        val key: Key<*>

        override fun <R> fold(
            initial: R,
            operation: (R, Element) -> R
        ): R {
            return operation(initial, this)
        }

        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(
            key: Key<E>
        ): E? {
            // Keys match by equals, and a match is cast to the caller's type, so a key must only
            // ever belong to elements of its E.
            return if (this.key == key) this as E else null
        }

        override fun minusKey(
            key: Key<*>
        ): CoroutineContext {
            // Removing its own key leaves EmptyContext.
            return if (this.key == key) EmptyContext else this
        }
    }

    interface Key<E : Element>

    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    // Elements of the right side replace same-key ones on the left; the interceptor is kept last
    operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding EmptyContext returns this unchanged.
        return if (context !== EmptyContext) {
            context.fold(this) { acc: CoroutineContext, element: Element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) {
                    element
                } else {
                    // The interceptor is taken out and put back outermost, so it stays last: (A,
                    // I) + B gives ((A, B), I).
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyContext) {
                            CombinedContext(element, interceptor)
                        } else CombinedContext(
                            CombinedContext(
                                left,
                                element
                            ), interceptor
                        )
                    }
                }
            }
        } else this
    }

    fun minusKey(key: Key<*>): CoroutineContext
}
