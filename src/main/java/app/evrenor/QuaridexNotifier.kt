/*
 * Builds a JavaScript call string RentaNex.notify(channel, type number, bytes) from a protobuf
 * message and pushes it into the bridge's resultFlow for the web view to run. notifyQuaridex fixes
 * the channel to 'quaridex'; send serializes the message, renders the bytes as an array literal
 * and emits the wrapped event.
 */
package app.evrenor

import app.logging.Logger
import com.rentenia.feature.quaridex.webmodels.QuaridexNotify
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.Internal
import quaridex.data.DropOldestChannels
import webview.RawEventForWebView

class QuaridexNotifier(val inMemoryWebViewBridgeDataSource: DropOldestChannels) {

    fun notifyQuaridex(type: QuaridexNotify.Type, notifyEvent: GeneratedMessageLite<*,*>?) {
        send(type, notifyEvent, "quaridex")
    }

    fun send(type: Internal.EnumLite, notifyEvent: GeneratedMessageLite<*, *>?, channel: String) {
        // The payload is handed to the web view as a JavaScript Uint8Array literal
        val createByteArray = try{
            // A null message becomes an empty byte array, which gives new Uint8Array([]).
            val msgBytes = notifyEvent?.toByteArray() ?: byteArrayOf()
            ", new Uint8Array([" + msgBytes.joinToString(", ") { it.toUByte().toString() } + "])"
        } catch (exception: Exception) {
            // If serialization throws, the byte part is an empty string, so the call carries only
            // the channel and the type number.
            Logger.instance.errorWithCause(
                "PLK | WebViewEventHandler | Error converting payload to byte array",
                exception
            )
            ""
        }

        // For example, type 3 with bytes 8 and 1 gives RentaNex.notify('quaridex', 3, new
        // Uint8Array([8, 1])).
        val notifyEvent = RawEventForWebView(buildString {
            append("RentaNex.notify('")
            append(channel)
            append("', ")
            append(type.number)
            append(createByteArray)
        }.plus(")"))

        Logger.instance.debug("PLK | WebViewEventHandler | created notifyEvent: ${notifyEvent}")
        // tryEmit does not suspend; its Boolean result is not checked here.
        inMemoryWebViewBridgeDataSource.resultFlow.tryEmit(notifyEvent)
    }
}
