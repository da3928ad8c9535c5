@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalviria

import androidx.compose.ui.semantics.SemanticsActions
import app.quaridex.ui.QuariDexFragment
import app.webview3.JsBridge
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.feature.quaridex.webmodels.QuaridexAction
import core.dashboardBought
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.quaridex.QuaridexServer

/**
 * H1 from the README's start with the stand-in headset: the bought play kit's radio (bought on the store
 * account) has its tile on the panel (titled by its manifest); the tile's tap opens its sheet on the web UI that
 * its manifest names, served by the quaridex stand-in. The page's script calls the app's bridge
 * (here the host's JavaScript engine): at load the listener's session, then its Play button with
 * the jazz playlist, which reaches the stand-in's playback call: the app plays the track it gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class PlayKitSheetLaunchTest {

    @Test
    fun playFromTheSheetReachesThePlaybackCall() {
        val id = "radio.play.sw.feature.rentenia.com"
        val quaridex = QuaridexServer.start()
        val app = dashboardBought(id)
        assertTrue("the play kit was not set up", app.pass { QuariDexFeature.instances[id]?.isReady == true })

        val panel = { app.shownTab<PanelControlFragment>() }
        assertTrue("no Radio tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Radio") != null })
        row(panel().requireView(), "Radio")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val screens = panel().parentFragmentManager
        val web = { (screens.findFragmentByTag(id) as? QuariDexFragment)?.takeIf { it.dialog?.isShowing == true }?.viewModel?.webViewState?.value }
        assertTrue("the sheet shows no web UI", app.pass { web()?.url == quaridex + "radio/index.html?playbackMode=exoplayer" })

        val page = shadowOf(web()).getJavascriptInterface("AndroidApp") as JsBridge
        page.notifyApp("quaridex", "1", QuaridexAction.QuaridexSessionPayload.newBuilder().setSessionToken("radio-listener").setProvider("radio").build().toByteArray())
        page.notifyApp("general", "1", byteArrayOf())
        page.notifyApp("quaridex", "6", QuaridexAction.PlayPayload.newBuilder().setPlaylistId("jazz").build().toByteArray())
        val player = QuariDexFeature.instances[id]!!.component!!.getNetworkComponent().getPlayerRepository().streamingPlayer
        assertTrue("playing ${QuaridexServer.nowPlaying} ${player.state.value}",
            app.pass { QuaridexServer.nowPlaying["radio-listener"] == "jazz-1" && player.state.value?.currentTrack?.title == "Blue Hour" })
    }
}
