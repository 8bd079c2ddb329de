package app.misc

/**
 * Conflict-choice callback of HomeDetailFragment2's paste; the screen shows its progress through
 * the progress dialog, so the choice needs nothing here.
 */
internal object PasteDoneCallback : (Int) -> Unit {
    override fun invoke(choice: Int) {}
}
