/*
 * Zero-argument callback that does nothing; the companion holds one shared instance to reuse.
 */
package app.misc

class NoOpCallback : Function0<Unit> {
    override fun invoke() {
        // No-op
    }

    companion object {
        val instance = NoOpCallback()
    }
}
