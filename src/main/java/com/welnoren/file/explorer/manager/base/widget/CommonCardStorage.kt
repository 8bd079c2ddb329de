package com.welnoren.file.explorer.manager.base.widget

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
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
        LayoutCardStorageViewBinding.inflateAndAttach(LayoutInflater.from(context), this, true)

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
}
