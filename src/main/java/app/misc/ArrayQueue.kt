/*
 * A growable FIFO queue over a circular array. addLast writes at tail and advances it, and
 * removeFirst reads at head and advances it, returning null when the two meet. Hitting head after
 * an add means the array is full, so grow runs at once.
 */
package app.misc

open class ArrayQueue<T : Any> {
   @JvmField var elements = arrayOfNulls<Any>(16)
   @JvmField var head = 0
   @JvmField var tail = 0

    fun addLast(element: T) {
        elements[tail] = element
        // Masking with size-1 wraps the index only because capacity stays a power of two (16, 32,
        // …). For example, tail 15 in size 16 becomes 0.
        tail = (tail + 1) and (elements.size - 1)
        if (tail == head)
            this.grow()
    }

    fun grow() {
        var n = elements.size
        val newElements = arrayOfNulls<Any>(n shl 1)

        elements.copyInto(newElements, 0, head, n)
        elements.copyInto(newElements, n - head, 0, head)

        elements = newElements
        head = 0
        tail = n
    }

    fun isEmpty(): Boolean = (head == tail)

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        val head = head
        if (head == tail) return null
        val result = elements[head]
        elements[head] = null
        this.head = (head + 1).and(elements.size - 1)
        return result as T
    }
}
