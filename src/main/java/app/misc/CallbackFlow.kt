/*
 * Runs the producer through ChannelFlow's collection and then requires the collector to be closed
 * for sending, so a producer that returns while it is still open ends in an IllegalStateException.
 */
package app.misc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlow<T> internal constructor(
    val producer: (TypedCollection<T?>, Continuation<Unit>) -> Any?,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(producer, context, capacity, onBufferOverflow) {

    // The producer block has to keep the channel open until it is closed externally
    override suspend fun collectTo(collector: TypedCollection<T?>) {
        super.collectTo(collector)
        // Checked only after super.collectTo returns normally; if that call throws, this check
        // never runs.
        if (!collector.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }
}
