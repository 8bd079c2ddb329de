package ax.bx.cx

/** The session's queue as song ids, in play order. */
class PlayingQueue(private val songIds: LongArray) {
    fun getSongIds(): LongArray = songIds
}
