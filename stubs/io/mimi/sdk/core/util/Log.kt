// Stand-in for the hearing-test SDK's logging helper (io.mimi.sdk.core.util.Log), which is not
// in the tree and not served by a registry. Written from its callers: `val log by Log` gives a
// logger tagged with the owner's class name; Log.log/n/write/print log one line at a priority.
package io.mimi.sdk.core.util

import kotlin.reflect.KProperty

class Log(val tag: String) {

    /** The tag, under the name some callers read. */
    val a: String get() = tag

    fun v(message: String, throwable: Throwable? = null) = log(tag, android.util.Log.VERBOSE, message, throwable)

    fun d(message: String, throwable: Throwable? = null) = log(tag, android.util.Log.DEBUG, message, throwable)

    fun i(message: String, throwable: Throwable? = null) = log(tag, android.util.Log.INFO, message, throwable)

    fun w(message: String, throwable: Throwable? = null) = log(tag, android.util.Log.WARN, message, throwable)

    fun e(message: String, throwable: Throwable? = null) = log(tag, android.util.Log.ERROR, message, throwable)

    fun error(message: String, throwable: Throwable? = null) = e(message, throwable)

    /** A warning, under the name AbsoluteVolumeChecker logs a failed headphone query by. */
    fun b(message: String, throwable: Throwable? = null) = w(message, throwable)

    companion object {
        /** `val log by Log`: a logger tagged with the owning class's simple name. */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Log =
            Log(thisRef?.javaClass?.simpleName ?: property.name)

        /** Logs [message] (and the stack trace of [throwable]) at [priority] (android.util.Log levels). */
        @JvmStatic
        fun log(tag: String?, priority: Int, message: String?, throwable: Throwable?) {
            val text = buildString {
                append(message ?: "")
                if (throwable != null) append('\n').append(android.util.Log.getStackTraceString(throwable))
            }
            android.util.Log.println(priority, tag ?: "Mimi", text)
        }

        @JvmStatic
        fun n(tag: String?, priority: Int, message: String?, throwable: Throwable?) = log(tag, priority, message, throwable)

        @JvmStatic
        fun write(tag: String?, priority: Int, message: String?, throwable: Throwable?) = log(tag, priority, message, throwable)

        @JvmStatic
        fun print(tag: String?, priority: Int, message: String?, throwable: Throwable?) = log(tag, priority, message, throwable)
    }
}
