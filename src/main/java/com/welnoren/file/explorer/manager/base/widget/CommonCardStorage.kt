package com.welnoren.file.explorer.manager.base.widget

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.databinding.LayoutCardStorageViewBinding

/**
 * The storage card of the home screen: the storage's name, a ring with the share in use, and the
 * used and free space.
 */
class CommonCardStorage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutCardStorageViewBinding =
        LayoutCardStorageViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows storage, or an empty card when it is null. */
    fun setData(storage: HomeListChildDto?) {
        val total = storage?.totalSize ?: 0L
        // The storage list keeps the space in use under freeSize (StorageVolumeCollector).
        val used = storage?.freeSize ?: 0L
        val free = (total - used).coerceAtLeast(0L)
        val percent = if (total > 0) (used * 100f / total) else 0f
        binding.titleText.text = storage?.title.orEmpty()
        binding.usedText.text = Formatter.formatFileSize(context, used)
        binding.freeText.text = Formatter.formatFileSize(context, free)
        binding.percentText.text = "${percent.toInt()}%"
        binding.circularProgress.setMaxProgress(100f)
        binding.circularProgress.setProgressCircle(percent)
    }

    // One page of the storage pager (StorageCardAdapter) fills the card figure by figure.

    /** The share of the storage in use, in percent. */
    fun setProgress(percent: Float) {
        binding.percentText.text = "${percent.toInt()}%"
        binding.circularProgress.setMaxProgress(100f)
        binding.circularProgress.setProgressCircle(percent)
    }

    fun setCardTitle(title: String) {
        binding.titleText.text = title
    }

    /** The card's size figure. */
    fun setCardData(data: String) {
        binding.usedText.text = data
    }

    /** The figure the storage list keeps under freeSize. */
    fun setFreeCardData(data: String) {
        binding.freeText.text = data
    }

    /** A card for a storage other than the first (SD card, USB) shows the SD card icon. */
    fun isCDCard(isCard: Boolean) {
        binding.iconImage.setImageResource(if (isCard) R.drawable.icon_sd_card else R.drawable.icon_storage_default)
    }
}
