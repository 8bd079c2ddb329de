package app.misc

import com.welnoren.file.explorer.manager.feature.music_player.models.Song

/** What a song's popup menu asks for. */
interface SongActions {
    fun play(song: Song)

    fun playNext(song: Song)
}
