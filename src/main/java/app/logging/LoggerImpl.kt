package app.logging

import app.appkit2.LogLevel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * State shared by the app-kit loggers: the lowest level that is written, the logcat tag, and the
 * sinks that receive every written message besides logcat.
 */
object LoggerImpl {

    /** Messages below this level are dropped; NONE drops all. */
    @Volatile
    var logLevel: LogLevel = LogLevel.DEBUG

    @Volatile
    var tag: String = "RenteniaAppKit"

    val sinks: MutableList<LogSink> = CopyOnWriteArrayList()

    fun isEnabled(level: LogLevel): Boolean =
        logLevel != LogLevel.NONE && level != LogLevel.NONE && level.ordinal >= logLevel.ordinal

    fun interface LogSink {
        fun apply(level: LogLevel, tag: String, cause: Throwable?, message: String)
    }
}
