package app.paywall.detail

import app.auth5.OtpState
import app.auth5.SignInViewModel
import app.di12.AppContainer
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.sdk.store.ui.paywall.PaywallDetailFragment
import com.rentenia.sdk.store.ui.store.StoreFragment
import kotlinx.coroutines.runBlocking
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
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * I2/I3: a bundle of the store tab (the content server's stand-in) opens its paywall; a signed-in
 * user's Restore there asks the store's back end (its unpaid stand-in) for the user's bundles and
 * finds none: the bundle stays unowned and nothing is bought.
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
        app.activity.deviceConnectionViewModel.startGuestModeSetup()
        app.go(R.id.storeFragment)
        val store = { app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment }
        assertTrue("no bundles", app.until(20_000) { store()?.viewModel?.uiState?.value?.promotions.orEmpty().isNotEmpty() })
        store()!!.viewModel.onBundleClicked(store()!!.viewModel.uiState.value.promotions.first())
        assertTrue("no paywall", app.until { app.top() is PaywallDetailFragment })
        val paywall = app.top() as PaywallDetailFragment

        val mail = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { out.write(b); mail.write(b) }
        }, true))
        val signIn = SignInViewModel()
        signIn.onEmailChanged("cy@mail.test")
        signIn.submitEmail()
        val code = Regex("one-time code for cy@mail.test: (\\d{6})")
        assertTrue(app.until { code.findAll(mail.toString()).count() == 2 && (signIn.currentState() as? OtpState)?.showTimer != null })
        signIn.submitCode(code.findAll(mail.toString()).last().groupValues[1])
        assertTrue("not signed in", app.until { runBlocking { AppContainer.getConfig().fetchSettings() }.userId != null })

        app.click(paywall.requireView(), "Restore")
        // The restore ran for the signed-in user (its purchase lookup makes the paywall clickable).
        assertTrue(app.until { paywall.viewModel.state.value.isClickable && !paywall.viewModel.uiState.value.isRestoring })
        assertFalse(paywall.viewModel.uiState.value.isFeatureOwned || paywall.viewModel.state.value.purchaseCompleted)
    }
}
