package app.misc

/** The state of a cast session as the mini player shows it. */
data class CastStatus(
    private val connected: Boolean = false,
    private val deviceName: String? = null,
    private val currentIndex: Int = -1,
    private val title: String? = null,
    private val artist: String? = null,
    private val playerState: Int = 0
) {
    fun isConnected(): Boolean = connected
    fun getDeviceName(): String? = deviceName
    fun getCurrentIndex(): Int = currentIndex
    fun getTitle(): String? = title
    fun getArtist(): String? = artist
    fun getPlayerState(): Int = playerState
}
