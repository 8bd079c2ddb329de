package app.misc

/**
 * Does nothing when invoked, for use where a no-argument action is required.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
