package app.misc

/** Hears each progress value of a running job. */
interface UpdateListener<T> {
    fun onUpdate(progress: T)
}
