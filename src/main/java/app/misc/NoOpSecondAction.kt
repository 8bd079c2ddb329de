package app.misc

/**
 * Does nothing when invoked, passed where a second action is required.
 */
internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {}
}
