package app.panelcontrol

import app.appkit2.ExperienceType
import app.di12.AudioModel
import app.feature.experience.CaseFinderExperience.Companion.CASE_FINDER_ID
import app.feature.experience.InfoSupportExperience.Companion.INFO_SUPPORT_ID
import app.paywall.dialog.PaywallDialogFragment
import app.ui.dialog.BridaNixBottomSheet
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.expconfiguration.ExpConfigurationServer

/**
 * C2 with a headset bound (the guest setup, as B9 binds it): the bind reads the experience config
 * into the kit's features, so a tap on the tile of a feature that the headset's bundle includes
 * opens that feature's screen, and one on a paid feature not bought opens its paywall instead
 * (PanelControlViewModel.launchTypeAction, the panel's tile tap, through the experience's getUI
 * and its purchase check). The experience config comes from its server's stand-in, started
 * before the app: for the guest device it includes the info feature, and sells the case finder.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureTileLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun includedFeatureOpensItsScreenAndAPaidOneItsPaywall() {
        ExpConfigurationServer.start()
        val included = INFO_SUPPORT_ID
        val app = LaunchedApp()
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        assertTrue("the bind gave the features no experience",
            app.until { AudioModel.instance.loadFeature(included)?.experience != null })

        app.go(R.id.action_openDashboard)
        val tabs = (app.top() as DashboardFragment).childFragmentManager.findFragmentById(R.id.bottomNavFragment)!!
        val panel = tabs.childFragmentManager.primaryNavigationFragment as PanelControlFragment
        val screens = panel.parentFragmentManager
        for ((id, screen) in listOf(included to BridaNixBottomSheet::class.java, CASE_FINDER_ID to PaywallDialogFragment::class.java)) {
            panel.panelViewModel.launchTypeAction(ExperienceType(id), screens)
            assertTrue("$id did not open $screen", app.until { screen.isInstance(screens.findFragmentByTag(id)) })
        }
    }
}
