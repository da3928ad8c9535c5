package app.marketplace

import app.appkit2.FeatureId
import billing.BillingManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.dashboardWith
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.shownTab
import com.rentenia.earbuds.presentation.main.signInByPrintedCode
import com.rentenia.earbuds.presentation.main.texts
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import com.rentenia.sdk.store.ui.store.StoreFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.content.ContentServer

/**
 * I1 with the stand-in headset on the dashboard: the store sells battery prediction, a paid bundle of
 * the experience config that no premium bundle holds, on a card of its own; bought from its card's
 * paywall (held at the billing stand-in, then Restore), its tile appears on the panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class StoreCardPurchaseLaunchTest {

    @Test
    fun bundleBoughtFromItsCardShowsItsTile() {
        listOf(CognitoServer::start, ConfigurationServer::start, ContentServer::start).forEach { it() }
        AndroidKeyStoreHost.install()
        val app = dashboardWith()
        app.buyFromStoreCard("card@mail.test", "Battery prediction", "defunc-batteryprediction_monthly")
        val panel = app.shownTab<PanelControlFragment>()
        val listed = { panel.stateViewModel.homeState.value!!.experiences.map { it.experienceButton.type.id } }
        assertTrue("the panel lists ${listed()}", app.pass(30_000) { FeatureId.BATTERY_PREDICTION.id in listed() })
    }
}

/**
 * Signed in as [user], the store's card titled [title] opens its paywall, where its purchase [product],
 * held at the billing stand-in, is restored ("Owned"); then back to the dashboard.
 */
internal fun LaunchedApp.buyFromStoreCard(user: String, title: String, product: String) {
    signInByPrintedCode(user)
    go(R.id.storeFragment)
    val store = { top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment }
    val card = { store()?.viewModel?.uiState?.value?.bundles.orEmpty().firstOrNull { it.title == title } }
    assertTrue("the store did not load", until(60_000) { store()?.viewModel?.uiState?.value?.promotions.orEmpty().isNotEmpty() })
    assertTrue("no card: ${store()?.viewModel?.uiState?.value?.bundles?.map { it.title }}", until(20_000) { card() != null })
    store()!!.viewModel.onBundleClicked(card()!!)
    assertTrue("no paywall", until { top() is PaywallDetailFragment })
    BillingManager.instance.setPurchase(product)
    val paywall = top() as PaywallDetailFragment
    click(paywall.requireView(), "Restore")
    assertTrue("not owned: ${texts(paywall.requireView())}", pass(20_000) { "Owned" in texts(paywall.requireView()) })
    nav.popBackStack(R.id.dashboardFragment, false)
    idle()
}
