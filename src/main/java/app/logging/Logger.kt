package app.logging

/**
 * The app's logger: every call goes through Logger2, which applies the configured level and
 * writes to logcat and the sinks. `instance` is the logger itself, for callers that hold it.
 */
object Logger {

    @JvmField
    val instance: Logger = this

    fun debug(message: String) = Logger2.debug(message)

    fun info(message: String) = Logger2.info(message)

    fun warn(message: String) = Logger2.warn(message)

    /** A warning, under the name the audio apps call. */
    fun warning(message: String) = Logger2.warn(message)

    fun error(message: String) = Logger2.error(message)

    fun warnWithCause(message: String, cause: Throwable) = Logger2.warnWithCause(message, cause)

    fun errorWithCause(message: String, cause: Throwable) = Logger2.errorWithCause(message, cause)

    fun logException(exception: Throwable) = Logger2.logException(exception)

    /** A debug message; the text carries its own "Area | " prefix. */
    fun d(tag: String) = Logger2.debug(tag)

    /** A debug message. */
    fun log(message: String) = Logger2.debug(message)

    /** An info message, under the short name the Luna use cases call (as [d] for debug). */
    fun i(message: String) = Logger2.info(message)

    /** A warning, under the short name the Luna use cases call (as [d] for debug). */
    fun w(message: String) = Logger2.warn(message)

    /** Logs [message] under [tag] at [priority] (android.util.Log levels), with [throwable]'s stack trace. */
    fun log(tag: String, priority: Int, message: String, throwable: Throwable?) =
        io.mimi.sdk.core.util.Log.log(tag, priority, message, throwable)
}
