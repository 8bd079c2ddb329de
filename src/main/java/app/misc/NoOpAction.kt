package app.misc

/**
 * Stateless shared callback for slots that must take an action but need none.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
