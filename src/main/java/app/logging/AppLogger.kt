package app.logging

/**
 * The app-side logger used by view models and collectors; writes through Logger2 (level check,
 * logcat and sinks).
 */
class AppLogger private constructor() {

    fun info(message: String) = Logger2.info(message)

    fun warn(message: String) = Logger2.warn(message)

    fun error(message: String) = Logger2.error(message)

    fun error(message: String, cause: Throwable) = Logger2.errorWithCause(message, cause)

    fun exception(error: Throwable) = Logger2.logException(error)

    companion object {
        private val shared = AppLogger()

        @get:JvmName("instance")
        @JvmStatic
        val instance: AppLogger
            get() = shared

        @JvmStatic
        fun getInstance(): AppLogger = shared

        /** An error message. */
        @JvmStatic
        fun e(message: String) = Logger2.error(message)
    }
}
