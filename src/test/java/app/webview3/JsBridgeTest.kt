/*
 * Checks that a message the page posts through the JavaScript bridge comes out of the shared
 * channels' command flow as one raw event with the same target, name and bytes.
 */
package app.webview3

import app.evrenor.WebViewBridgeHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quaridex.data.DropOldestChannels
import webview.RawEventFromWebView

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    @Test
    fun pageMessageReachesTheAppAsACommand() = runBlocking {
        val channels = DropOldestChannels()
        val bridge = JsBridge(WebViewBridgeHolder(channels, 0))
        // Started undispatched so the collector reaches its first() suspension before notifyApp
        // runs on the same runBlocking thread.
        val received = async(start = CoroutineStart.UNDISPATCHED) { channels.commandFlow.first() }
        bridge.notifyApp("player", "play", byteArrayOf(1, 2))
        assertEquals(RawEventFromWebView("player", "play", byteArrayOf(1, 2)), received.await())
    }
}
