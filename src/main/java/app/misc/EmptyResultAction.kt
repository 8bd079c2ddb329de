/*
 * Shared singleton callback that does nothing when invoked.
 */
package app.misc

object EmptyResultAction : Function0<Unit> {
    override fun invoke() {}
}
