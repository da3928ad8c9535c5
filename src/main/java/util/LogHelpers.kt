package util

import app.logging.Logger

/** Logging helpers for Rx error callbacks. */
object LogHelpers {

    /** Logs [prefix] followed by [message] as an error with its [cause]. */
    @JvmStatic
    fun logWithMessage(prefix: String, message: String?, logger: Logger, cause: Throwable) {
        logger.errorWithCause(prefix + message, cause)
    }
}
