package app.events

/**
 * Builds the property maps of the hearing-test analytics events: the entries of the first part
 * (a map, a pair or a map entry) followed by the second part, which is either more properties or
 * the test type the event belongs to.
 */
object EventMapBuilder {

    private fun MutableMap<String, Any?>.addPart(part: Any?) {
        when (part) {
            null -> Unit
            is Map<*, *> -> part.forEach { (key, value) -> put(key.toString(), value) }
            is Pair<*, *> -> put(part.first.toString(), part.second)
            is Map.Entry<*, *> -> put(part.key.toString(), part.value)
            is Enum<*> -> put("test_type", part.name.lowercase())
            else -> put("test_type", part.toString())
        }
    }

    @JvmStatic
    fun build(first: Any?, second: Any?): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map.addPart(first)
        map.addPart(second)
        return map
    }

    @JvmStatic
    fun merge(first: Any?, second: Any?): LinkedHashMap<String, Any?> = build(first, second)

    @JvmStatic
    fun withEntry(first: Any?, second: Any?): LinkedHashMap<String, Any?> = build(first, second)

    @JvmStatic
    fun withTestProperties(first: Any?, second: Any?): LinkedHashMap<String, Any?> = build(first, second)

    @JvmStatic
    fun withTestType(first: Any?, second: Any?): LinkedHashMap<String, Any?> = build(first, second)
}
