package network

/** The server refused the request because it conflicts with the current state (HTTP 409). */
class ConflictException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The server refused the request's credentials (HTTP 401). */
class UnauthorizedAccessException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
