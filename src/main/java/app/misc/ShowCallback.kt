package app.misc

/** Outcome of showing a full-screen ad: shown, could not be shown, or closed by the user. */
interface ShowCallback {
    fun onShowed()
    fun onFailed()
    fun onClosed()
}
