/*
 * Shared singleton callback that does nothing when invoked.
 */
package app.misc

object EmptyDialogAction : Function0<Unit> {
    override fun invoke() {}
}
