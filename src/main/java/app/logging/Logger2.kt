/*
 * Sends app log messages to Android's Log and to every sink in LoggerImpl, under LoggerImpl's tag.
 * Each level method first checks LoggerImpl.isEnabled for its level. The aliases and short forms
 * all end in one of the level methods (debug, info, warn, error and their cause forms), so output
 * changes belong only in those. Every level method writes to Logcat first, then passes level, tag,
 * cause (or null) and message to each sink in iteration order. verbose maps to DEBUG, so there is
 * no separate verbose level.
 */
package app.logging

import android.util.Log
import app.appkit2.LogLevel

object Logger2 {

    /** This logger, for callers that hold a logger reference. */
    @JvmField
    val instance: Logger2 = this

    /**
     * Same object as instance; every alias field, INSTANCE and get() all return this one
     * singleton.
     */
    @JvmField
    val shared: Logger2 = this

    @JvmField
    val logger: Logger2 = this

    @JvmField
    val default: Logger2 = this

    /** This logger, for Kotlin callers that name the object instance. */
    val INSTANCE: Logger2
        get() = this

    /** The logger state (level, tag, sinks). */
    @JvmField
    val impl: LoggerImpl = LoggerImpl

    @JvmStatic
    fun get(): Logger2 = this

    /** Short forms: log and d are debug, verbose is debug too, e and w take an optional cause. */
    fun log(message: String) = debug(message)

    fun d(message: String) = debug(message)

    fun i(message: String) = info(message)

    fun verbose(message: String) = debug(message)

    /**
     * A null cause picks the one-argument error, so e("x") logs at ERROR with no throwable and no
     * stack trace.
     */
    fun e(message: String, cause: Throwable? = null) =
        if (cause != null) errorWithCause(message, cause) else error(message)

    fun w(message: String, cause: Throwable? = null) =
        if (cause != null) warnWithCause(message, cause) else warn(message)

    fun logError(message: String, cause: Throwable) = errorWithCause(message, cause)

    /**
     * Same dispatch as e, but the caller must pass the cause, even when it is null.
     */
    fun error(message: String, cause: Throwable?) =
        if (cause != null) errorWithCause(message, cause) else error(message)

    fun warn(message: String, cause: Throwable?) =
        if (cause != null) warnWithCause(message, cause) else warn(message)

    /**
     * When DEBUG is disabled, neither Logcat nor any sink receives the message; the check runs
     * once per call.
     */
    fun debug(message: String) {
        if (LoggerImpl.isEnabled(LogLevel.DEBUG)) {
            Log.d(LoggerImpl.tag, message)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.DEBUG, LoggerImpl.tag, null, message) }
        }
    }

    /**
     * The only info form that forwards a cause; it passes the cause, possibly null, to both Log.i
     * and the sinks without branching.
     */
    fun info(message: String, cause: Throwable?) {
        if (LoggerImpl.isEnabled(LogLevel.INFO)) {
            Log.i(LoggerImpl.tag, message, cause)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.INFO, LoggerImpl.tag, cause, message) }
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
     * Logs only the throwable: Log.e receives null as its message and the sinks receive an empty
     * string, so any text comes from the exception itself.
     */
    fun logException(exception: Throwable) {
        if (LoggerImpl.isEnabled(LogLevel.ERROR)) {
            Log.e(LoggerImpl.tag, null, exception)
            LoggerImpl.sinks.forEach { it.apply(LogLevel.ERROR, LoggerImpl.tag, exception, "") }
        }
    }
}
