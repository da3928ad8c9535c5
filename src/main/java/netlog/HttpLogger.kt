package netlog

import app.logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes OkHttp's request/response log lines to the app log. [kind] tells the logging
 * interceptors apart (e.g. 1 bodies, 2 headers of the assistant socket).
 */
class HttpLogger(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger2.instance.debug("OkHttp($kind) | $message")
    }
}
