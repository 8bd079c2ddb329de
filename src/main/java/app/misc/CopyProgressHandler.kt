package app.misc

/**
 * Progress of one copy batch: how many entries and bytes, which entry is running, and whether the
 * user cancelled it (the service stops).
 */
class CopyProgressHandler {
    @Volatile
    var isCancelled: Boolean = false

    /** Bytes the notifier saw at its last tick (its baseline for the next one). */
    @Volatile
    var bytesCopied: Long = 0L

    /** Bytes written by the copier so far. */
    @Volatile
    var bytesWritten: Long = 0L
        private set

    var totalSize: Long = 0L
        private set
    private var fileCount: Int = 0
    private var currentCount: Int = 0
    var currentName: String = ""
        private set

    /** Gets the bytes copied so far at each report. */
    var callback: ((Long) -> Unit)? = null
        private set

    fun setMax(count: Int) {
        fileCount = count
    }

    fun setTotal(bytes: Long) {
        totalSize = bytes
    }

    fun setListener(listener: (Long) -> Unit) {
        callback = listener
    }

    fun setCount(count: Int) {
        currentCount = count
    }

    fun setName(name: String) {
        currentName = name
    }

    /** Adds written bytes and reports the new total. */
    fun addProgress(bytes: Long) {
        bytesWritten += bytes
        callback?.invoke(bytesWritten)
    }

    /** Percent copied, 0 to 100. */
    val progressFraction: Float
        get() = if (totalSize <= 0L) 100f else (bytesCopied.coerceAtMost(totalSize) * 100f / totalSize)

    val isDone: Boolean
        get() = isCancelled || (currentCount >= fileCount && bytesWritten >= totalSize)
}
