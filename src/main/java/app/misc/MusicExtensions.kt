package app.misc

import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/** Disposes the subscription when the owner is destroyed. */
fun Disposable.disposeOnDestroy(owner: LifecycleOwner): Disposable {
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    })
    return this
}

/**
 * Plain MediaItems for other apps: a Song writes its own parcel, which only this app can read.
 */
fun List<MediaBrowserCompat.MediaItem>.forExternalCallers(): ArrayList<MediaBrowserCompat.MediaItem> =
    ArrayList(map { MediaBrowserCompat.MediaItem(it.description, it.flags) })
