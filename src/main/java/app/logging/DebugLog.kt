package app.logging

import android.util.Log

/** One "name=value" part of a debug line; byte arrays print as hex. */
class LogField(val name: String, val value: Any?) {
    override fun toString(): String =
        name + "=" + if (value is ByteArray) value.joinToString("") { "%02x".format(it) } else value.toString()
}

/** Debug lines that are built and logged only while their flag is on: "[label] a=1, b=2". */
object DebugLog {
    fun log(enabled: Boolean, tag: String?, label: String?, vararg fields: LogField) {
        if (enabled) Log.d(tag, "[$label] " + fields.joinToString(", "))
    }
}
