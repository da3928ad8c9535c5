package app.logutil

import app.logging.Logger2

/** Log helpers of the scanner. */
object LogUtils {
    /** Logs [prefix] followed by [text] as one debug line. */
    @JvmStatic
    fun logConcat(prefix: String, text: String, logger: Logger2) {
        logger.debug(prefix + text)
    }
}
