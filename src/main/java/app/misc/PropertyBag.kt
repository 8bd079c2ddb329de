/*
 * Collects string-keyed values in a public HashMap. putAllProperties runs each Properties value
 * through ValueConverter before storing it, so an existing key is overwritten.
 */
package app.misc

import java.util.Properties

class PropertyBag {
    @JvmField
    val map = HashMap<String, Any>()

    fun put(key: String, value: Any) {
        Pair(key, value).also { map[it.first] = it.second }
    }

    fun putAll(props: Map<String, Any>) {
        map.putAll(props)
    }

    fun putAllProperties(properties: Properties): Int {
        val converted = convertProperties(properties)
        converted.forEach { put(it.key, it.value) }
        return converted.size
    }

    fun convertProperties(properties: Properties): Map<String, Any> {
        // A non-String key makes the cast throw ClassCastException while converting, before any
        // entry is stored.
        return properties.map { (k, v) ->
            k as String to ValueConverter.convert(v)
        }.toMap()
    }

}
