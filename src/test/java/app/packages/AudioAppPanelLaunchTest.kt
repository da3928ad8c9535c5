package app.packages

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import app.welnoza.BRIDGE_NAME
import app.welnoza.RentaNexDialogFragment
import app.welnoza.WebAppBridge
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.feature.rentanex.webmodels.AgentAction
import com.rentenia.feature.rentanex.webmodels.AgentNotify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import servers.developer.DeveloperServer
import java.net.URL

/**
 * F6 from the README's start: an AI audio app (bought on the store account), installed from its manifest on
 * the audio-app server's stand-in, has its tile on the panel (titled by its manifest), and a tap on the tile opens
 * it as its own sheet (its createFragment), which shows the page its manifest names, served by the stand-in
 * (its text box and Send); the turn that its Send posts through the app's bridge is answered on the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class, AudioAppInstallLaunchTest.Page::class])
class AudioAppPanelLaunchTest {

    @Test
    fun anInstalledAudioAppOpensFromThePanel() {
        val id = "chatai.sw.feature.rentenia.com"
        val developer = DeveloperServer.start()
        val app = dashboardBought(id)
        assertTrue("the audio app was not installed", app.pass { AudioAppFeature.featureCache[id]?.audioModel?.audioAppManifest != null })
        val panel = { app.shownTab<PanelControlFragment>() }
        assertTrue("no Chat tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Chat") != null })
        row(panel().requireView(), "Chat")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val screens = panel().parentFragmentManager
        assertTrue("no sheet: ${screens.fragments}", app.pass { (screens.findFragmentByTag(id) as? RentaNexDialogFragment)?.dialog?.isShowing == true })

        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())
        val web = { screens.findFragmentByTag(id)!!.view?.all()?.firstOrNull { it is WebView } }
        assertTrue("no web page", app.pass { web() != null })
        val page = Shadow.extract<AudioAppInstallLaunchTest.Page>(web())
        assertEquals(developer + "chat/", page.lastLoadedUrl)
        val html = URL(page.lastLoadedUrl).readText()
        assertTrue(html, "<h1>Chat</h1>" in html && "<input" in html && "RentaNexAndroid.postEvent(\"agent\", String(SEND_MESSAGE)" in html)
        val turn = AgentAction.SendPayload.newBuilder().setPrompt("hello chat").build().toByteArray()
        (page.getJavascriptInterface(BRIDGE_NAME) as WebAppBridge).postEvent("agent", "${AgentAction.Type.SEND_MESSAGE_TYPE.number}", Base64.encodeToString(turn, Base64.NO_WRAP))
        fun answers() = page.scripts.filter { it.startsWith("RentaNex.notify('agent', ${AgentNotify.Type.ON_MESSAGE.number},") }
            .map { js -> AgentNotify.ChatMessagePayload.parseFrom(js.substringAfter("[").substringBefore("]").split(", ").map { it.toInt().toByte() }.toByteArray()).text }
        assertTrue("no answer on the page: ${page.scripts}", app.pass { "hello chat" in answers() })
    }
}
