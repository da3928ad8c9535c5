package app.crosssell7

import app.appkit2.ExperienceType
import androidx.compose.ui.semantics.SemanticsActions
import app.feature.experience.InfoSupportExperience.Companion.INFO_SUPPORT_ID
import androidx.fragment.app.Fragment
import app.paywall.dialog.PaywallDialogFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import app.tormelor.BridaNixFragment2
import app.ui.dialog.BridaNixBottomSheet
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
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
import servers.configuration.ConfigurationServer
import servers.content.ContentServer

/**
 * I4 from the README's start with the stand-in headset (HeadsetHost.kt): the experience config's
 * stand-in lists a cross-sell for the info feature (the content stand-in's "Sound Premium" bundle);
 * opening the feature from its panel tile shows that cross-sell in the feature's sheet
 * (ExperienceEventsHandler, which AppExperienceLauncher attaches to the feature's screen); a tap on
 * its card opens that bundle's own paywall, and the paywall's "Cancel" closes that paywall's dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class CrossSellLaunchTest {

    @Test
    fun openedFeatureShowsItsCrossSell() {
        ConfigurationServer.start()
        ContentServer.start()
        val app = dashboardWith()
        val panel = app.shownTab<PanelControlFragment>()
        val listed = { panel.stateViewModel.homeState.value!!.experiences.map { it.experienceButton.type.id } }
        assertTrue("the panel lists ${listed()}", app.pass(60_000) { INFO_SUPPORT_ID in listed() })
        val screens = panel.parentFragmentManager
        panel.panelViewModel.launchTypeAction(ExperienceType(INFO_SUPPORT_ID), screens)
        val crossSell = {
            (screens.findFragmentByTag(INFO_SUPPORT_ID) as? BridaNixBottomSheet)?.childFragmentManager?.fragments
                ?.filterIsInstance<BridaNixFragment2>()?.firstOrNull()?.view
        }
        assertTrue("no cross-sell shown", app.pass(60_000) { crossSell()?.let { "Sound Premium" in texts(it) } == true })
        // The card's tap opens the bundle's paywall (BridaNixHandler, with the panel's plugins).
        row(crossSell()!!, "Sound Premium")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val paywall = { screens.findFragmentByTag("rentenia_paywall") as? PaywallDialogFragment }
        assertTrue("no paywall: ${screens.fragments}", app.pass { paywall() != null })
        // It is Sound Premium's own paywall, not the store's general offering.
        fun shown(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { shown(it) }
        val detail = { shown(paywall()!!).filterIsInstance<PaywallDetailFragment>().firstOrNull() }
        assertTrue("not its paywall: ${shown(paywall()!!)}", app.pass { detail()?.view?.let { "Sound Premium" in texts(it) } == true })
        row(detail()!!.requireView(), "Cancel")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the paywall stays after Cancel: ${screens.fragments}", app.pass(10_000) { paywall() == null })
    }
}
