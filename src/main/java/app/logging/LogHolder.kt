package app.logging

/**
 * A tagged log: `writer` writes each message under `tag`, `registry` keeps the listeners attached
 * to this log by name.
 */
class LogHolder(val tag: String, val writer: Writer, val registry: Registry = Registry()) {

    fun interface Writer {
        fun write(tag: String, message: String?)
    }

    class Registry {
        val listeners: MutableMap<String, Writer> = LinkedHashMap()
    }
}
