package app.misc

/**
 * Does nothing when invoked, passed where a dialog needs an action.
 */
internal object NoOpDialogAction : () -> Unit {
    override fun invoke() {}
}
