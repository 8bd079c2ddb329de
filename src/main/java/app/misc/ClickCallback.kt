package app.misc

/** Taps on a row of the video playlist sheet: the row itself, or its close button. */
interface ClickCallback<T> {
    fun onItemClick(item: T, position: Int)

    fun onCloseClick(position: Int)
}
