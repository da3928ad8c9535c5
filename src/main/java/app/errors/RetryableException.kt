package app.errors

/** A failure after which the same request may be sent again (the connection pipeline retries on it). */
open class RetryableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
