/*
 * Unwraps a ValueHolder to its string with peekContent, for mapping custom actions.
 */
package app.misc

class CustomActionNameMapper : (ValueHolder<String>) -> String {
    companion object {
        val instance = CustomActionNameMapper()
    }

    override fun invoke(it: ValueHolder<String>): String {
        return it.peekContent()
    }
}
