package app.util

import android.os.Handler
import android.os.Looper

/** The process-wide Handler on the main looper (DispatchTask posts the UUID fetch timeout on it). */
object MainHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getInstance(): Handler = handler
}
