package app.misc

/**
 * A row of the running-app list was checked or unchecked.
 */
interface TaskSelectCallback<T> {
    fun onTaskSelected(task: T, position: Int)
}
