package com.welnoren.file.explorer.manager.feature.music_player.models

/** The session's queue as song ids, in play order. */
class PlayingQueue(private val songIds: LongArray) {
    fun getSongIds(): LongArray = songIds
}
