/*
 * Overwrites the shared holder with each string received; CancelDownloadAction reads it later.
 */
package app.misc

import kotlin.jvm.internal.Ref

class StoreStringHandler(private val holder: Ref.ObjectRef<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        holder.element = value
    }
}
