package com.welnoren.file.explorer.manager.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text for file names and long labels. Laid out on one line (maxLines 1), it is cut in the middle
 * ("Holiday...photo.jpg") so that the start and the extension stay readable; on several lines it is
 * a plain text view.
 */
class CustomEllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (maxLines == 1) {
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }
}
