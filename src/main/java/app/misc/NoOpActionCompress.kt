package app.misc

/**
 * Cancel action of HomeDetailFragment2's zip-name dialog; cancelling needs nothing done.
 */
internal object NoOpActionCompress : () -> Unit {
    override fun invoke() {}
}
