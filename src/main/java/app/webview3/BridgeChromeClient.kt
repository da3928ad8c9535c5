/*
 * Provides a WebChromeClient whose behaviour branches on androidDynamicMode. In mode 0 it grants a
 * page's request for protected media, and in every other case it leaves console messages and
 * permission requests to the default handling.
 */
package app.webview3

import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import app.logging.Logger2

class BridgeChromeClient(
    val androidDynamicMode: Int,
) : WebChromeClient() {

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        // Both branches call the default handler, so the mode changes nothing for console
        // messages.
        return when (androidDynamicMode) {
            0 -> super.onConsoleMessage(message)
            else -> super.onConsoleMessage(message)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        when (androidDynamicMode) {
            0 -> {
                Logger2.debug("PLK | JS permission request: " + request)
                val resources = request?.resources
                if (resources != null) {
                    // Grants the protected media resource alone, even when other resources were
                    // requested as well. The return skips the default handling, so the request is
                    // not passed on a second time.
                    resources.indices.forEach { i ->
                        // Grant protected media as soon as it is among the requested resources
                        if ("android.webkit.resource.PROTECTED_MEDIA_ID" == resources[i]) {
                            request?.grant(arrayOf(resources[i]))
                            return
                        }
                    }
                }
                super.onPermissionRequest(request)
            }
            else -> super.onPermissionRequest(request)
        }
    }

}
