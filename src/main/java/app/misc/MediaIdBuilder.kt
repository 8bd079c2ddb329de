package app.misc

/**
 * Media ids of the music browse tree: a data type ("-1" root, "2" songs, "9" one song), an
 * optional parameter (the song id) and the caller tag ("self" or "other"), joined by '|'.
 */
class MediaIdBuilder(
    private var dataType: String? = null,
    private var param: String? = null,
    private var tag: String? = null
) {
    fun fromString(mediaId: String): MediaIdBuilder {
        val parts = mediaId.split(SEPARATOR)
        dataType = parts.getOrNull(0)?.ifEmpty { null }
        param = parts.getOrNull(1)?.ifEmpty { null }
        tag = parts.getOrNull(2)?.ifEmpty { null }
        return this
    }

    fun getDataTypeValue(): String? = dataType

    fun getParamValue(): String? = param

    fun getTagValue(): String? = tag

    fun build(): String = listOf(dataType, param, tag).joinToString(SEPARATOR) { it ?: "" }

    companion object {
        private const val SEPARATOR = "|"
    }
}
