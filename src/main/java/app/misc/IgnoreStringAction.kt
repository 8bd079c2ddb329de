/*
 * Singleton one-string callback that discards the value it is given.
 */
package app.misc

object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
