package hooks

import app.logging.Logger2
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
 * OkHttp event listeners for the app's clients. [kind] tells the client apart in the log.
 * Each call's start, end and failure are logged.
 */
class ClientHooks(private val kind: Int) : EventListener.Factory {
    override fun create(call: Call): EventListener = object : EventListener() {
        override fun callStart(call: Call) {
            Logger2.instance.debug("ClientHooks($kind) | callStart ${call.request().url}")
        }

        override fun callEnd(call: Call) {
            Logger2.instance.debug("ClientHooks($kind) | callEnd ${call.request().url}")
        }

        override fun callFailed(call: Call, ioe: IOException) {
            Logger2.instance.debug("ClientHooks($kind) | callFailed ${call.request().url}: $ioe")
        }
    }
}
