package app.coroutines

/**
 * It extends Error rather than Exception, so catch (e: Exception) blocks do not catch it.
 */
class CoroutineError : Error {
    constructor(message: String) : super(message)

    // The Int argument only gives this constructor its own signature; it is not used
    constructor(message: String?, marker: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
