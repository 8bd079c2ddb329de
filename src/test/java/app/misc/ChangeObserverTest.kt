package app.misc

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeObserverTest {

    /** A category screen reloads on media-store changes while registered, and no longer after. */
    @Test
    fun changeObserverReportsMediaChangesWhileRegistered() {
        val app = RuntimeEnvironment.getApplication()
        val changed = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "7")
        var changes = 0
        val observer = ChangeObserver()
        observer.setOnChangeListener { changes++ }
        observer.register(app)
        app.contentResolver.notifyChange(changed, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)

        observer.unregister(app)
        app.contentResolver.notifyChange(changed, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)
    }
}
