/*
 * Asks for READ_MEDIA_AUDIO on Android 13 and later and READ_EXTERNAL_STORAGE before that. The
 * activity is held weakly and must pass its results to onRequestPermissionsResult, which feeds the
 * subject that waiting requests listen on.
 */
package app.misc

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * Read access to audio files. requestPermissions emits once access is held; with silent = true it
 * never asks the user, and emits when the user grants access on the player's own request.
 */
class PermissionsManager(private val context: Context) {
    private var activity: WeakReference<Activity>? = null
    /**
     * A PublishSubject, so only subscribers present at the moment of the grant receive it.
     */
    private val granted = PublishSubject.create<Boolean>()

    private val permission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun hasPermissions(): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermissions(silent: Boolean? = null): Observable<Boolean> {
        // If access is already held, true is emitted at once and the subject is not used.
        if (hasPermissions()) return Observable.just(true)
        val host = activity?.get()
        // Silent mode, or no attached activity, shows no dialog; the returned observable then
        // waits for a grant from another request.
        if (silent != true && host != null) ActivityCompat.requestPermissions(host, arrayOf(permission), REQUEST_CODE)
        return granted.take(1)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // A denial emits nothing, so waiting subscribers stay pending; only true is ever emitted.
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            granted.onNext(true)
        }
    }

    companion object {
        private const val REQUEST_CODE = 542
    }
}
