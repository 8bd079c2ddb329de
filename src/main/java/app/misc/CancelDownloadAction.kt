/*
 * Cancels the download named by the holder's string as it stands at call time.
 */
package app.misc

import kotlin.jvm.internal.Ref

class CancelDownloadAction(
    private val fragment: CloudDetailFragment,
    private val holder: Ref.ObjectRef<String>
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel?.cancelDownloadFile(holder.element)
    }
}
