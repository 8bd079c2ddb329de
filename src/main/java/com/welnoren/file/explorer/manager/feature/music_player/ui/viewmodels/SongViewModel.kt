package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.misc.SongRepository
import com.welnoren.file.explorer.manager.feature.music_player.models.Song

/** Looks songs up by id, for the "up next" line. */
class SongViewModel(private val songRepository: SongRepository) : ViewModel() {
    fun getSong(id: Long): Song = songRepository.getSongForId(id) ?: Song(id = id)
}
