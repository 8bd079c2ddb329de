package app.misc

/** The song list's header: its icon, and the sort orders of its sort menu. */
interface SongsHeaderListener : SongSortListener {
    fun onIconClick()
}
