package app.logging

import android.util.Log
import app.appkit2.LogLevel

/**
 * Each call checks the level first, then writes to logcat and to every sink in LoggerImpl.sinks.
 */
internal object Logger2 {

    /**
     * Plain messages pass a null cause to the sinks.
     */
    fun debug(message: String) {
        if (LoggerImpl.isEnabled(LogLevel.DEBUG)) {
            Log.d(LoggerImpl.tag, message)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.DEBUG, LoggerImpl.tag, null, message) }
        }
    }

    fun info(message: String) {
        if (LoggerImpl.isEnabled(LogLevel.INFO)) {
            Log.i(LoggerImpl.tag, message)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.INFO, LoggerImpl.tag, null, message) }
        }
    }

    fun warn(message: String) {
        if (LoggerImpl.isEnabled(LogLevel.WARN)) {
            Log.w(LoggerImpl.tag, message)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.WARN, LoggerImpl.tag, null, message) }
        }
    }

    fun error(message: String) {
        if (LoggerImpl.isEnabled(LogLevel.ERROR)) {
            Log.e(LoggerImpl.tag, message)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.ERROR, LoggerImpl.tag, null, message) }
        }
    }

    fun warnWithCause(message: String, cause: Throwable) {
        if (LoggerImpl.isEnabled(LogLevel.WARN)) {
            Log.w(LoggerImpl.tag, message, cause)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.WARN, LoggerImpl.tag, cause, message) }
        }
    }

    fun errorWithCause(message: String, cause: Throwable) {
        if (LoggerImpl.isEnabled(LogLevel.ERROR)) {
            Log.e(LoggerImpl.tag, message, cause)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.ERROR, LoggerImpl.tag, cause, message) }
        }
    }

    /**
     * Logcat gets a null message here, while the sinks get an empty string with the exception as
     * cause.
     */
    fun logException(exception: Throwable) {
        if (LoggerImpl.isEnabled(LogLevel.ERROR)) {
            Log.e(LoggerImpl.tag, null, exception)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.ERROR, LoggerImpl.tag, exception, "") }
        }
    }
}
