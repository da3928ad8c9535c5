package app.packages

import androidx.compose.ui.semantics.SemanticsActions
import app.welnoza.RentaNexDialogFragment
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.row
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.developer.DeveloperServer

/**
 * F6 from the README's start: an AI audio app (bought on the store account), installed from its manifest on
 * the audio-app server's stand-in, has its tile on the panel (titled by its manifest), and a tap on the tile opens
 * it as its own sheet (its createFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class AudioAppPanelLaunchTest {

    @Test
    fun anInstalledAudioAppOpensFromThePanel() {
        val id = "chatai.sw.feature.rentenia.com"
        DeveloperServer.start()
        val app = dashboardBought(id)
        assertTrue("the audio app was not installed", app.pass { AudioAppFeature.featureCache[id]?.audioModel?.audioAppManifest != null })
        val panel = { app.shownTab<PanelControlFragment>() }
        assertTrue("no Chat tile: ${texts(panel().requireView())}", app.pass { row(panel().requireView(), "Chat") != null })
        row(panel().requireView(), "Chat")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val screens = panel().parentFragmentManager
        assertTrue("no sheet: ${screens.fragments}", app.pass { (screens.findFragmentByTag(id) as? RentaNexDialogFragment)?.dialog?.isShowing == true })
    }
}
