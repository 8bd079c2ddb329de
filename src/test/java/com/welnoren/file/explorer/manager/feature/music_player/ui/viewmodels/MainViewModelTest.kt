package com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import com.welnoren.file.explorer.manager.feature.music_player.mainModule
import com.welnoren.file.explorer.manager.feature.music_player.playback.EzMusicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun connectsToTheMusicServiceAndLearnsItsRoot() {
        val app: Application = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(mainModule) }
        val component = ComponentName(app, EzMusicService::class.java)
        val service = Robolectric.buildService(EzMusicService::class.java).create().get()
        val intent = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))

        val viewModel = MainViewModel(org.koin.core.context.GlobalContext.get().get())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("-1||other", viewModel.rootMediaId.value)
        assertNotNull(viewModel.mediaController.value)
    }
}
