package app.packages

import android.content.Context
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.view.children
import app.assistant3.SessionActive
import app.coroutines.md.Luna
import app.welnoza.BRIDGE_NAME
import app.welnoza.RentaNexDialogFragment
import app.welnoza.WebAppBridge
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.feature.rentanex.webmodels.AgentAction
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import servers.developer.DeveloperServer

/**
 * F5/F6 from the started app: a bought AI audio app (on the store account) is installed by the
 * experiences integrator from its manifest on the audio-app server's stand-in, which gives its
 * title and the session socket's address (the luna stand-in) for the assistant's session; its
 * sheet opens and draws; the web app's first turn opens the session's socket on the luna stand-in
 * (the certificate pins come from the configuration stand-in), and the session becomes ready for the
 * next turn (the connected headset's voice activation is the phone's microphone).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class, AudioAppInstallLaunchTest.Page::class])
class AudioAppInstallLaunchTest {

    /** The page keeps every script the app evaluates in it (a later notify may follow the answer). */
    @Implements(WebView::class)
    class Page : ShadowWebView() {
        val scripts = java.util.concurrent.CopyOnWriteArrayList<String>()
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { scripts += script; super.evaluateJavascript(script, callback) }
    }

    @Test
    fun boughtAudioAppIsInstalledFromItsManifestAndItsSheetOpens() {
        val id = "chatai.sw.feature.rentenia.com"
        val context = RuntimeEnvironment.getApplication()
        DeveloperServer.start()

        val app = dashboardBought(id)
        assertTrue("the audio app was not installed", app.until(20_000) { AudioAppFeature.featureCache[id]?.audioModel?.audioAppManifest != null })
        val feature = AudioAppFeature.getFeature(id)
        assertEquals("Chat", feature.getTitle())
        val socket = { context.getSharedPreferences("luna_config", Context.MODE_PRIVATE).getString("webSocketUrl_$id", null) }
        app.until(3_000) { socket() != null }
        assertEquals("luna ${Luna.instances[id]?.container}", System.getProperty("earbuds.server.luna") + "chat", socket())

        val sheet = runBlocking { feature.createFragment() } as RentaNexDialogFragment
        sheet.show(app.activity.supportFragmentManager, id)
        app.idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue("the sheet drew nothing", (sheet.requireView() as ViewGroup).childCount > 0)

        // F6: the web app's first turn (through its bridge) opens the session on the manifest's socket.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())
        assertTrue("no web page", app.until(10_000) { sheet.requireView().all().any { it is WebView } })
        val page = Shadow.extract<Page>(sheet.requireView().all().first { it is WebView })
        val turn = AgentAction.SendPayload.newBuilder().setPrompt("hello agent").build().toByteArray()
        (page.getJavascriptInterface(BRIDGE_NAME) as WebAppBridge).postEvent("agent", "${AgentAction.Type.SEND_MESSAGE_TYPE.number}", Base64.encodeToString(turn, Base64.NO_WRAP))
        val socketState = Luna.instances[id]!!.getFrameworkModule().lunaStateRepository.lunaCloudSocket.connectionState
        assertTrue("the session socket did not open: ${socketState.value}", app.pass(30_000) { socketState.value == SessionActive })
        // F5: the session is ready for the next turn, and the stand-in's answer reaches the page as the agent's chat message.
        assertTrue("the session is not ready: ${Luna.instances[id]!!.getLunaState()}", app.pass(20_000) { Luna.instances[id]!!.isReady() })
        fun shown() = page.scripts.filter { it.startsWith("RentaNex.notify('agent', ${AgentNotify.Type.ON_MESSAGE.number},") }
            .map { js -> AgentNotify.ChatMessagePayload.parseFrom(js.substringAfter("[").substringBefore("]").split(", ").map { it.toInt().toByte() }.toByteArray()) }
        assertTrue("no answer on the page: ${page.scripts}", app.pass(20_000) { shown().any { it.sender == AgentNotify.ChatMessagePayload.MessageSender.AGENT } })
        app.pass(1_000) { false } // a second copy would come within this time
        assertEquals("the answer, once", listOf("hello agent"), shown().map { it.text })
    }
}
