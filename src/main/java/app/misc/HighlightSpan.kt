package app.misc

/** A colour over text[start, end). */
data class HighlightSpan(val color: Int, val start: Int, val end: Int)
