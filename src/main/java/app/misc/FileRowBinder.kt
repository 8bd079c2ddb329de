/*
 * Shared row filler: every view of the row is set on each call, so a recycled row keeps nothing
 * from its previous file.
 */
package app.misc

import android.view.View
import com.bumptech.glide.Glide
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding

/** Fills the list row of a file the same way for every file adapter. */
internal object FileRowBinder {
    /**
     * Images, videos and GIFs are drawn from the file itself through Glide; fileType holds a
     * FileType ordinal.
     */
    private fun showsImage(item: HomeSubListDto) =
        item.fileType == FileType.TYPE_IMAGE.ordinal || item.fileType == FileType.TYPE_VIDEO.ordinal ||
                item.fileType == FileType.TYPE_GIF.ordinal

    fun bind(binding: HomeLayoutDetailItemBinding, item: HomeSubListDto, editMode: Boolean) {
        binding.titleText.text = item.name
        binding.dateText.text = item.dateModification
        // Folders show their dataString and files their size text; the progress area is always
        // hidden.
        binding.fileNumText.text = if (item.isDirectory) item.dataString else item.sizeString
        binding.progressContainer.visibility = View.GONE
        binding.favoriteIcon.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
        binding.checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.checkBox.isChecked = item.isChecked
        val request = Glide.with(binding.root)
        if (showsImage(item)) request.load(item.path).into(binding.icon)
        else request.load(item.iconData?.iconRes).into(binding.icon)
    }
}
