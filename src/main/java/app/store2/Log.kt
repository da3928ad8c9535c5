package app.store2

import app.media3.AppHelper
import kotlin.reflect.KProperty

/**
 * The SDK's log: `val log by Log` gives a class its Logger2, tagged with the class name; every
 * entry is built by AppHelper.createLogEntry and written to the Android log.
 */
object Log {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Logger2 =
        Logger2(thisRef?.javaClass?.simpleName ?: property.name)

    /** Builds the entry (message plus stack trace of [throwable]) and writes it at [priority]. */
    fun createLogEntry(tag: String, priority: Int, message: Any?, throwable: Throwable?): LogMsg {
        val entry = AppHelper.createLogEntry(tag, priority, message, throwable)
        android.util.Log.println(entry.priority, entry.tag, entry.message)
        return entry
    }

    @JvmStatic
    fun write(tag: String, priority: Int, message: Any?, throwable: Throwable?) {
        createLogEntry(tag, priority, message, throwable)
    }
}
