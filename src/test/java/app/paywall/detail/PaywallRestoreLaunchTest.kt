package app.paywall.detail

import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.signInByPrintedCode
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import com.rentenia.sdk.store.ui.store.StoreFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.content.ContentServer
import servers.uas.UasServer

/**
 * I2/I3: signed in, the store tab lists the content server's bundles (its stand-in), none bought at
 * the billing stand-in; a bundle opens its paywall; the user's Restore there asks the store's back
 * end (its unpaid stand-in) for the user's bundles and finds none: the bundle stays unowned and
 * nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallRestoreLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun restoreFindsNoPurchases() {
        UasServer.start()
        CognitoServer.start()
        ConfigurationServer.start()
        ContentServer.start()
        AndroidKeyStoreHost.install()
        val app = LaunchedApp()
        app.signInByPrintedCode("cy@mail.test")
        app.startGuestMode()
        app.go(R.id.storeFragment)
        val store = { app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment }
        // Signed in, the store's load asks the billing client (its stand-in) for the user's purchases first.
        assertTrue("no bundles", app.until(20_000) { store()?.viewModel?.uiState?.value?.promotions.orEmpty().isNotEmpty() })
        assertFalse(store()!!.viewModel.uiState.value.promotions.any { it.isPurchased })
        store()!!.viewModel.onBundleClicked(store()!!.viewModel.uiState.value.promotions.first())
        assertTrue("no paywall", app.until { app.top() is PaywallDetailFragment })
        val paywall = app.top() as PaywallDetailFragment

        app.click(paywall.requireView(), "Restore")
        // The restore ran for the signed-in user (its purchase lookup makes the paywall clickable).
        assertTrue(app.until { paywall.viewModel.state.value.isClickable && !paywall.viewModel.uiState.value.isRestoring })
        assertFalse(paywall.viewModel.uiState.value.isFeatureOwned || paywall.viewModel.state.value.purchaseCompleted)
    }
}
