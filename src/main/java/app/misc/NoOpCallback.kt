package app.misc

/**
 * Shared stateless instance for callers that need a callback that does nothing.
 */
object NoOpCallback : Function0<Unit> {
    override fun invoke() {}
}
