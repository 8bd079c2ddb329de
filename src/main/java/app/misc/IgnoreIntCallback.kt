/*
 * Accepts an Int and ignores it, for calls that require a callback.
 */
package app.misc

internal object IgnoreIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
