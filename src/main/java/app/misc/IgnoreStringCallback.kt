/*
 * Accepts a String and ignores it, for calls that require a callback.
 */
package app.misc

internal object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
