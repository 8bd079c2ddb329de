package app.misc

/**
 * Accepts a String and discards it, for use where a handler is required.
 */
internal object IgnoreStringHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}
