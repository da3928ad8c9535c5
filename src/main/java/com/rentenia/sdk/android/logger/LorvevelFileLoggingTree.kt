package com.rentenia.sdk.android.logger

import android.util.Log
import com.lorvevel.liblogger.LorvevelLogger
import com.lorvevel.liblogger.LogInfo
import com.lorvevel.liblogger.printer.IPrinter
import java.io.File
import java.util.concurrent.Executor

open class LorvevelFileLoggingTree(
    options: Int, cacheDir: File, executor: Executor,
    private val lorvevelLogger: LorvevelLogger
) : FileLoggingTree(options, cacheDir, executor) {
    /**
     * Read once at construction, so one instance keeps writing to the same day's file even after
     * midnight.
     */
    override val filename = "lorvevel${currentDate}.log"
    /**
     * Declared before the init block so it is already set when it is registered with the Lorvevel
     * logger.
     */
    private val printer = LorvevelLogPrinter()

    init {
        lorvevelLogger.addPrinter(printer)
    }

    /**
     * Unregister first, so the Lorvevel logger stops calling print before the writer is flushed and
     * closed.
     */
    override fun destroy() {
        lorvevelLogger.removePrinter(printer.printerName)
        super.destroy()
    }

    /**
     * Lorvevel levels 2..5 become Logcat DEBUG..ERROR; 1 and any unknown level fall back to VERBOSE.
     */
    private fun mapLorvevelPriorityToLogcat(priority: Int): Int {
        // Conversion from Lorvevel to Logcat levels
        return when (priority) {
            2 -> Log.DEBUG
            3 -> Log.INFO
            4 -> Log.WARN
            5 -> Log.ERROR
            else -> Log.VERBOSE
        }
    }

    /**
     * Does not call super: the tag gets only a timestamp and the mapped level letter.
     */
    override fun decorateTag(priority: Int, tag: String?): String {
        val mappedPriority = mapLorvevelPriorityToLogcat(priority)
        return "${currentDateTime} ${logLevelToString(mappedPriority)} $tag"
    }

    inner class LorvevelLogPrinter: IPrinter {
        override fun init(name: String?, config: HashMap<String, String>?) = true
        override fun init(config: HashMap<String, String>?) = true
        override fun destroy() {
        }

        override fun getPrinterName(): String = LorvevelLogPrinter::class.java.simpleName

        override fun print(logInfo: LogInfo?) {
            // A null LogInfo is dropped.
            logInfo?.let { logInfo ->
                if (isLoggable(logInfo.tag, mapLorvevelPriorityToLogcat(logInfo.logLevel)))
                    // Loggability is judged on the mapped level, but the raw Lorvevel level is
                    // passed on.
                    logActual(logInfo.logLevel, decorateTag(logInfo.logLevel, logInfo.tag),
                        logInfo.text)
            }
        }
    }

    /**
     * Timber calls write nothing here; only Lorvevel output reaches the file.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }
}
