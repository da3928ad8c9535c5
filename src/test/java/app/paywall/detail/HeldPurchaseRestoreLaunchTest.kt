package app.paywall.detail

import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.di12.AppContainer
import app.feature.experience.CaseFinderExperience.Companion.CASE_FINDER_ID
import app.language.ComposeDialogFragment
import app.settings.ui.BridaNixSheetFragment
import billing.BillingManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.signInByPrintedCode
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import com.rentenia.sdk.store.ui.store.StoreFragment
import kotlinx.coroutines.runBlocking
import network.StoreBackEndClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.content.ContentServer

/**
 * I3 with the stand-in headset on the dashboard: the case finder bought on the phone's store account
 * after the store tab has loaded (held at the billing stand-in); the paywall's Restore submits the
 * held purchase, the store back end licenses its bundle, and the bound headset's case finder, bought
 * without a new bind, opens its sheet; Controls Premium, a bundle the store sells, held too and its
 * paywall's Restore used, reads as owned on its paywall and unlocks the features it lists: voice
 * control's tile opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class HeldPurchaseRestoreLaunchTest {

    @Test
    fun restoreLicensesTheHeldPurchaseAndItsFeatureOpens() {
        listOf(CognitoServer::start, ConfigurationServer::start, ContentServer::start).forEach { it() }
        AndroidKeyStoreHost.install()
        val app = dashboardWith()
        app.signInByPrintedCode("restore@mail.test")
        app.go(R.id.storeFragment)
        val store = { app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment }
        assertTrue("no bundles", app.until(20_000) { store()?.viewModel?.uiState?.value?.promotions.orEmpty().isNotEmpty() })
        BillingManager.instance.setPurchase("defunc-casefinder_monthly")
        BillingManager.instance.setPurchase("bundle.controls.premium_monthly")
        store()!!.viewModel.onBundleClicked(store()!!.viewModel.uiState.value.promotions.first { it.title == "Controls Premium" })
        assertTrue("no paywall", app.until { app.top() is PaywallDetailFragment })

        val paywall = app.top() as PaywallDetailFragment
        app.click(paywall.requireView(), "Restore")
        val user = runBlocking { AppContainer.getConfig().fetchSettings() }.userId!!
        assertTrue("not licensed", app.pass(20_000) { StoreBackEndClient.licenses[user].orEmpty().any { it.bundleId == "defunc-casefinder" } })
        assertTrue("the case finder does not read as bought", app.pass {
            AppContainer.appKit.run { isPurchased(loadFeature(CASE_FINDER_ID)?.toModel()) } && !paywall.viewModel.uiState.value.isRestoring })
        // Controls Premium, whose paywall this is, licensed: the paywall shows it as owned and offers no "Get".
        assertTrue("the paywall shows ${texts(paywall.requireView())}", app.pass { texts(paywall.requireView()).let { "Owned" in it && "Get" !in it } })
        app.nav.popBackStack(R.id.dashboardFragment, false)
        app.idle()
        val panel = app.shownTab<PanelControlFragment>()
        panel.panelViewModel.launchTypeAction(ExperienceType(CASE_FINDER_ID), panel.parentFragmentManager)
        assertTrue("the case finder did not open: ${panel.parentFragmentManager.fragments}", app.pass { panel.parentFragmentManager.findFragmentByTag(CASE_FINDER_ID) is BridaNixSheetFragment })
        // Controls Premium, a bundle the store sells, licensed too: voice control, which it lists, opens its screen.
        panel.panelViewModel.launchTypeAction(ExperienceType(FeatureId.VOICE_CONTROL.id), panel.parentFragmentManager)
        assertTrue("voice control did not open: ${panel.parentFragmentManager.fragments}", app.pass { panel.parentFragmentManager.findFragmentByTag(FeatureId.VOICE_CONTROL.id) is ComposeDialogFragment })
    }
}
