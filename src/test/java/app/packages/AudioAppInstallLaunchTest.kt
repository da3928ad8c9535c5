package app.packages

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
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
import com.rentenia.feature.rentanex.webmodels.AgentShared
import com.google.protobuf.MessageLite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
 * next turn (the connected headset's voice activation is the phone's microphone). F9: the page's
 * settings (the agent's languages, auto-copy, response notification) reach the agent's settings, and
 * with auto-copy on the answer is copied to the clipboard, with response notification on it is posted;
 * the page is told the active agent and its settings (the agent's events), and a setting the page changed alone.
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
        fun post(type: AgentAction.Type, payload: MessageLite) = (page.getJavascriptInterface(BRIDGE_NAME) as WebAppBridge).postEvent("agent", "${type.number}", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))
        post(AgentAction.Type.SET_ACTIVE_AGENT, AgentAction.SetActiveAgentPayload.newBuilder().setId("chat").build())
        fun setting(type: AgentShared.AgentSettingType) = AgentAction.SetAgentSettingPayload.newBuilder().setAgentId("chat").setSetting(type)
        val german = AgentShared.AgentLanguagePayload.newBuilder().setLanguage("de-DE")
        listOf(setting(AgentShared.AgentSettingType.INPUT_LANGUAGE).setLanguageValue(german), setting(AgentShared.AgentSettingType.OUTPUT_LANGUAGE).setLanguageValue(german),
            setting(AgentShared.AgentSettingType.AUTOCOPY_TO_CLIPBOARD).setBoolValue(true), setting(AgentShared.AgentSettingType.NOTIFICATION_ON_RESPONSE).setBoolValue(true))
            .forEach { post(AgentAction.Type.SET_AGENT_SETTINGS, it.build()) }
        val agents = AudioAppFeature.featureCache[id]!!.audioModel!!.agentManager.updateActiveAgentUseCase.agents
        assertTrue("the settings are ${agents.getAgentInfo("chat")?.settings}", app.pass { agents.getAgentInfo("chat")?.settings?.run {
            inputLanguageSettings.languageCode == "de-DE" && outputLanguageSettings.languageCode == "de-DE" && autoCopy.enabled && responseNotification.enabled } == true })
        // F9: the page is told the agent's events: choosing the agent again tells it the active agent and its settings as changed.
        post(AgentAction.Type.SET_ACTIVE_AGENT, AgentAction.SetActiveAgentPayload.newBuilder().setId("chat").build())
        fun told(type: AgentNotify.Type) = page.scripts.filter { it.startsWith("RentaNex.notify('agent', ${type.number},") }
            .map { js -> js.substringAfter("[").substringBefore("]").split(", ").map { it.toInt().toByte() }.toByteArray() }
        assertTrue("the page was not told the agent and its settings: ${page.scripts}", app.pass {
            told(AgentNotify.Type.ON_ACTIVE_AGENT_UPDATE).any { AgentNotify.ActiveAgentUpdatePayload.parseFrom(it).id == "chat" } &&
                told(AgentNotify.Type.ON_AGENTS_SETTINGS_UPDATE).any { AgentNotify.AgentsSettingsUpdatePayload.parseFrom(it).agentSettingsMap["chat"]?.settingsList
                    ?.any { s -> s.setting == AgentShared.AgentSettingType.OUTPUT_LANGUAGE && s.languageValue.language == "de-DE" } == true } })
        // F9: a setting changed alone from the page (once both picks above told their settings): the page is told its new value.
        assertTrue("the picks' settings were not told: ${page.scripts}", app.pass { told(AgentNotify.Type.ON_AGENTS_SETTINGS_UPDATE).size >= 2 })
        post(AgentAction.Type.SET_AGENT_SETTINGS, setting(AgentShared.AgentSettingType.OUTPUT_LANGUAGE).setLanguageValue(AgentShared.AgentLanguagePayload.newBuilder().setLanguage("fr-FR")).build())
        assertTrue("the page was not told the changed setting: ${page.scripts}", app.pass { told(AgentNotify.Type.ON_AGENTS_SETTINGS_UPDATE).any { AgentNotify.AgentsSettingsUpdatePayload.parseFrom(it)
            .agentSettingsMap["chat"]?.settingsList?.any { s -> s.setting == AgentShared.AgentSettingType.OUTPUT_LANGUAGE && s.languageValue.language == "fr-FR" } == true } })
        post(AgentAction.Type.SEND_MESSAGE_TYPE, AgentAction.SendPayload.newBuilder().setPrompt("hello agent").build())
        val socketState = Luna.instances[id]!!.getFrameworkModule().lunaStateRepository.lunaCloudSocket.connectionState
        assertTrue("the session socket did not open: ${socketState.value}", app.pass(30_000) { socketState.value == SessionActive })
        // F5: the session is ready for the next turn, and the stand-in's answer reaches the page as the agent's chat message.
        assertTrue("the session is not ready: ${Luna.instances[id]!!.getLunaState()}", app.pass(20_000) { Luna.instances[id]!!.isReady() })
        fun shown() = page.scripts.filter { it.startsWith("RentaNex.notify('agent', ${AgentNotify.Type.ON_MESSAGE.number},") }
            .map { js -> AgentNotify.ChatMessagePayload.parseFrom(js.substringAfter("[").substringBefore("]").split(", ").map { it.toInt().toByte() }.toByteArray()) }
        assertTrue("no answer on the page: ${page.scripts}", app.pass(20_000) { shown().any { it.sender == AgentNotify.ChatMessagePayload.MessageSender.AGENT } })
        app.pass(1_000) { false } // a second copy would come within this time
        assertEquals("the answer, once", listOf("hello agent"), shown().map { it.text })
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertTrue("the answer was not copied", app.pass { clipboard.primaryClip?.getItemAt(0)?.text == "hello agent" })
        val notices = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertTrue("no notification: ${notices.allNotifications}", app.pass { notices.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "hello agent" } })
    }
}
