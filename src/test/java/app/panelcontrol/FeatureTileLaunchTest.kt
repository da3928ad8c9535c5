package app.panelcontrol

import app.appkit2.ExperienceType
import app.feature.experience.CaseFinderExperience.Companion.CASE_FINDER_ID
import app.feature.experience.InfoSupportExperience.Companion.INFO_SUPPORT_ID
import app.paywall.dialog.PaywallDialogFragment
import app.ui.dialog.BridaNixBottomSheet
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.configuration.ConfigurationServer

/**
 * C2 from the README's start with the stand-in headset (HeadsetHost.kt): once the tapped headset is
 * on the dashboard, its bind has read the experience config into the kit's features and the panel
 * lists the added experiences (the dashboard's list observer, ListObserverCoroutine); a tap on the
 * tile of a feature that the headset's bundle includes opens that feature's screen, and one on a
 * paid feature not bought opens its paywall instead (PanelControlViewModel.launchTypeAction, the
 * panel's tile tap, through the experience's getUI and its purchase check). The experience config
 * comes from its server's stand-in, started before the app: for the stand-in headset it includes
 * the info feature, and sells the case finder; the bind reads the headset's manifest from the uas
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class FeatureTileLaunchTest {

    @Test
    fun includedFeatureOpensItsScreenAndAPaidOneItsPaywall() {
        ConfigurationServer.start()
        val app = dashboardWith()

        val panel = app.shownTab<PanelControlFragment>()
        val listed = { panel.stateViewModel.homeState.value!!.experiences.map { it.experienceButton.type.id } }
        val included = INFO_SUPPORT_ID
        assertTrue("the panel lists ${listed()}", app.pass(60_000) { included in listed() })
        val screens = panel.parentFragmentManager
        for ((id, screen) in listOf(included to BridaNixBottomSheet::class.java, CASE_FINDER_ID to PaywallDialogFragment::class.java)) {
            panel.panelViewModel.launchTypeAction(ExperienceType(id), screens)
            assertTrue("$id did not open $screen", app.pass { screen.isInstance(screens.findFragmentByTag(id)) })
        }
    }
}
