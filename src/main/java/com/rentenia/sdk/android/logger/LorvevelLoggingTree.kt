package com.rentenia.sdk.android.logger

import com.lorvevel.liblogger.LorvevelLogger

class LorvevelLoggingTree(
    options: Int,
    private val lorvevelLogger: LorvevelLogger
) : DefaultLoggingTree(options) {
    // The most verbose level flag set in the options wins.
    private fun getLorvevelLogLevel(options: Int): Int {
        // E.g. options 0x30 (0x10 and 0x20) gives 3, since 0x10 is tested first.
        return if (options and 0x100 != 0)
            1
        else if (options and 0x40 != 0)
            2
        else if (options and 0x10 != 0)
            3
        else if (options and 0x20 != 0)
            4
        else if (options and 0x80 != 0)
            5
        else
            6
    }

    init {
        // This tree only sets the Lorvevel level; it prints nothing through Timber.
        lorvevelLogger.setLogLevel(getLorvevelLogLevel(options))
    }

    override fun destroy() {
        // Back to the value SdkLog sets at start-up.
        lorvevelLogger.setLogLevel(6)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { }
}
