package app.misc

/**
 * Stateless callback for when nothing should happen. Reuse instance rather than creating new
 * objects.
 */
class NoOpAction : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }

    companion object {
        val instance = NoOpAction()
    }
}
