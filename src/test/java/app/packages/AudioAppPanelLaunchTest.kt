package app.packages

import app.appkit2.ExperienceType
import app.welnoza.RentaNexDialogFragment
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import core.dashboardBought
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.developer.DeveloperServer

/**
 * F6 from the README's start: an AI audio app (bought on the store account), installed from its manifest on
 * the audio-app server's stand-in, opens from the panel as its own sheet (its createFragment).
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
        val panel = app.shownTab<PanelControlFragment>()
        val screens = panel.parentFragmentManager
        panel.panelViewModel.launchTypeAction(ExperienceType(id), screens)
        assertTrue("no sheet: ${screens.fragments}", app.pass { (screens.findFragmentByTag(id) as? RentaNexDialogFragment)?.dialog?.isShowing == true })
    }
}
