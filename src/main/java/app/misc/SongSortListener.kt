package app.misc

/** The sort orders of the song list's sort menu. */
interface SongSortListener {
    fun sortByNameAscending()

    fun sortByNameDescending()

    fun sortByDuration()

    fun sortByYear()
}
