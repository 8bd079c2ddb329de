package app.misc

import android.view.LayoutInflater
import android.widget.Toast
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.databinding.DialogRateAppBinding

/**
 * Asks for a star rating. Rate with four or five stars opens the app's store page; fewer stars
 * thank the user. Either way PREFERENCE_KEY_SHOW_RATE is stored, so home stops offering the dialog.
 * Later only closes it.
 */
class RateDialog : BaseDialog<DialogRateAppBinding>() {

    override fun initBinding(): DialogRateAppBinding = DialogRateAppBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        val binding = mBinding ?: return
        binding.btnRate.setOnClickListener {
            val stars = binding.ratingBar.rating
            if (stars <= 0f) return@setOnClickListener
            CommonSharedPreferences.getInstance().putBoolean("PREFERENCE_KEY_SHOW_RATE", true)
            if (stars >= 4f) {
                PurchaseManager.openStoreLink(context, context?.packageName)
            } else {
                Toast.makeText(context, R.string.txt_rate_thanks, Toast.LENGTH_SHORT).show()
            }
            dismissAllowingStateLoss()
        }
        binding.btnLater.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun create(): RateDialog = RateDialog()
    }
}
