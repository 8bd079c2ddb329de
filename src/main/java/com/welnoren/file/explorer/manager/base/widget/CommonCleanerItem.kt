package com.welnoren.file.explorer.manager.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.CommonCleanerItemBinding

/**
 * One suggestion card of the cleaner result screen: the cleaner function's icon and name, a
 * description (HTML, as the cleaner home shows it) and the button that opens that function.
 */
class CommonCleanerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CommonCleanerItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun initFunction(function: FUNCTION?) {
        val (icon, title) = when (function) {
            FUNCTION.PHONE_BOOST -> R.drawable.ic_cleaner_phone_boost to R.string.txt_phone_boost
            FUNCTION.CPU_COOLER -> R.drawable.ic_cleaner_cpu_cooler to R.string.txt_cpu_cooler
            FUNCTION.POWER_SAVING -> R.drawable.ic_cleaner_power_saving to R.string.txt_power_saving
            else -> R.drawable.ic_cleaner_junk to R.string.txt_junk_file
        }
        binding.iconView.setImageResource(icon)
        binding.titleView.setText(title)
    }

    fun setDes(des: Int) {
        binding.descriptionView.setText(des)
    }

    fun setDes(des: String?) {
        UtilsApp.setTextHtml(binding.descriptionView, des.orEmpty())
    }

    fun setAction(action: CommonAction?) {
        binding.actionButton.text = action?.title
        binding.actionButton.setOnClickListener { action?.action?.invoke() }
    }
}
