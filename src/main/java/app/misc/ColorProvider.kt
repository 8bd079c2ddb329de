package app.misc

import android.graphics.Color

/** The colours SyntaxHighlighter gives each kind of token. */
class ColorProvider(
    val valueColor: Int = Color.parseColor("#0B7500"),
    val stringColor: Int = Color.parseColor("#0B7500"),
    val symbolColor: Int = Color.parseColor("#1565C0"),
    val variableColor: Int = Color.parseColor("#6A1B9A"),
    val commentColor: Int = Color.parseColor("#9E9E9E"),
    val attributeColor: Int = Color.parseColor("#F57C00"),
    val tagColor: Int = Color.parseColor("#C62828"),
)
