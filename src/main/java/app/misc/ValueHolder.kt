package app.misc

/** A value handed through LiveData once per event; peekContent reads it without consuming. */
class ValueHolder<out T>(private val content: T) {
    fun peekContent(): T = content
}
