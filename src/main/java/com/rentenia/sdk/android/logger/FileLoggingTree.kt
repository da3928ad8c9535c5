/*
 * Appends decorated log lines to a file in cacheDir, and each subclass chooses the file name.
 * logActual hands each line to the executor. The executor's task opens the writer on first use and
 * flushes after every line. destroy flushes and closes the writer, and the next write reopens the
 * file in append mode. isLoggable also requires mounted, writable external storage, and a failed
 * write uproots the tree from Timber.
 */
package com.rentenia.sdk.android.logger

import android.os.Environment
import android.util.Log
import androidx.annotation.VisibleForTesting
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.Executor

/**
 * Logs messages to a file in [cacheDir].
 */
abstract class FileLoggingTree(options: Int, private val cacheDir: File, private val executor: Executor)
    : LogTree(options) {
    /**
     * Only warns here; isLoggable checks the storage state again on every call.
     */
    init {
        if (!isExternalStorageAvailable()) {
            SdkLog.w("External storage not available, file logging disabled")
        } else if (isExternalStorageReadOnly()) {
            SdkLog.w("External storage read only, file logging disabled")
        }
    }

    private var writer: FileWriter? = null

    abstract val filename: String

    /**
     * Priorities outside Log.VERBOSE..Log.ERROR, such as 256, give a single space.
     */
    fun logLevelToString(priority: Int): String = when(priority) {
        Log.DEBUG -> "D"
        Log.VERBOSE -> "V"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> " "
    }

    override fun destroy() {
        // use closes the writer after flushing and also accepts a null writer.
        writer.use { it?.flush() }
        writer = null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun doLog(tag: String?, message: String) {
        try {
            if (writer == null) {
                val logFile = File(cacheDir, filename)
                writer = FileWriter(logFile, true /*true=append*/)
            }
            // Each entry becomes one line, e.g. tag "T" and message "hi" give "T -> hi".
            writer?.append("$tag -> $message")?.append('\n')
            writer?.flush()
        } catch (e: IOException) {
            // Removing this tree stops further writes to the failing file; the error then goes
            // through Timber to any trees still planted.
            if (Timber.forest().contains(this)) {
                Timber.uproot(this)
            }
            SdkLog.e("Cannot create log file $filename: $e")
        }
    }

    /**
     * For Log.WARN the result is the current date-time, then "W", then the tag as decorated by
     * LogTree.
     */
    override fun decorateTag(priority: Int, tag: String?): String {
        val decoratedTag = super.decorateTag(priority, tag)
        return "${LocalDateTime.now()} ${logLevelToString(priority)} $decoratedTag"
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open val currentDateTime: LocalDateTime
        get() = LocalDateTime.now()
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open val currentDate: LocalDate
        get() = LocalDate.now()

    override fun logActual(priority: Int, tag: String?, message: String) {
        // File writes run on the executor.
        executor.execute { doLog(tag, message) }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return isExternalStorageAvailable() && !isExternalStorageReadOnly() &&
                super.isLoggable(tag, priority)
    }

    companion object {
        private fun isExternalStorageAvailable(): Boolean {
            val state = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED == state
        }

        private fun isExternalStorageReadOnly(): Boolean {
            val state = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED_READ_ONLY == state
        }
    }
}
