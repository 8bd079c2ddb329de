package app.misc

import com.welnoren.file.explorer.manager.base.model.CloudAccountDto

/** Taps on the rows of the cloud account list. */
interface CloudAccountListener {
    fun onItemClick(dto: CloudAccountDto?, position: Int)
    fun onItemLongClick(dto: CloudAccountDto?, position: Int)
}
