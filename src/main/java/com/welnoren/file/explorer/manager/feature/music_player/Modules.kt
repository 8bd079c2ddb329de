package com.welnoren.file.explorer.manager.feature.music_player

import app.misc.MusicPlayer
import app.misc.PermissionsManager
import app.misc.SongRepository
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.SongViewModel
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MusicServiceConnection
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The music player's objects: the engine for each service start, the shared ones and the view models. */
val mainModule = module {
    single { SongRepository(androidContext()) }
    single { PermissionsManager(androidContext()) }
    single { MusicServiceConnection(androidContext()) }
    factory { MusicPlayer(androidContext(), get()) }
    viewModel { MainViewModel(get()) }
    viewModel { NowPlayingViewModel(get()) }
    viewModel { SongViewModel(get()) }
}

/** Settings of the music player: none are kept apart from the app's own preferences. */
val prefsModule = module {
}
