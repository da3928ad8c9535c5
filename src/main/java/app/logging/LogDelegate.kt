package app.logging

import android.util.Log
import kotlin.reflect.KProperty

/**
 * A class's `log` property: a logger tagged with the owning class's simple name. [kind] is the
 * owner's number in the merged delegate (17, the profile's tests view model); it does not change
 * the logger.
 */
class LogDelegate(private val kind: Int) {
    private var logger: Logger? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Logger =
        logger ?: Logger(thisRef?.javaClass?.simpleName ?: "Log").also { logger = it }

    /** Logs under [tag]. */
    class Logger(val tag: String) {
        fun e(message: String, error: Throwable?) {
            Log.e(tag, message, error)
        }
    }
}
