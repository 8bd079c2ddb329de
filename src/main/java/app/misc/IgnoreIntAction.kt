/*
 * Accepts an Int and discards it, for use where a callback is required.
 */
package app.misc

internal object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
