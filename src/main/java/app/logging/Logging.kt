package app.logging

import android.util.Log

/**
 * Debug logging of the in-app messaging path under one tag.
 */
object Logging {
    const val TAG = "InAppMessaging"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** Logs a warning under the same tag (IntroductionFragment). */
    fun w(message: String) {
        Log.w(TAG, message)
    }

    /**
     * A logger for a class's `log` property, made on first use.
     */
    @JvmStatic
    val logDelegate: Lazy<Logging> = lazy { Logging }
}
