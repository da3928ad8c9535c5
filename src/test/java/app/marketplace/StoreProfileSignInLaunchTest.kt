/*
 * Drives the launched app from its store tab through the email one-time-code sign-in and checks
 * the resulting user id. The servers and the key store host are set up before LaunchedApp is
 * created. Fragments are found by tag on each poll: the store in the shown screen, then the
 * sign-in dialog inside the store's child fragment manager. The profile button is clicked through
 * Compose semantics, and standard output is captured to read the printed code. The After hook
 * unbinds the device manager so the next test starts unbound.
 */
package app.marketplace

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.auth5.OtpState
import app.auth5.SignInFragment
import app.auth5.SignInViewModel
import app.di12.AppContainer
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.sdk.store.ui.store.StoreFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.uas.UasServer
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * J1 from the store: its profile button opens the sign-in; a wrong code shows its error, the
 * printed code signs the user in, and the dialog closes; the signed-in user's id is the stored one.
 */
@RunWith(RobolectricTestRunner::class)
class StoreProfileSignInLaunchTest {

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun profileButtonSignsTheUserIn() {
        UasServer.start()
        CognitoServer.start()
        AndroidKeyStoreHost.install()
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.startGuestMode()
        app.go(R.id.storeFragment)
        // Re-queries the fragment manager on every call, so each poll sees the current fragment
        // rather than one captured before it was added.
        val store = { app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment }
        assertTrue("no profile button", app.until { store()?.view?.let { profileButton(it) } != null })
        // Runs the node's OnClick action directly instead of dispatching a touch event.
        profileButton(store()!!.requireView())!!.config[SemanticsActions.OnClick].action!!.invoke()
        val signIn = { store()!!.childFragmentManager.findFragmentByTag("SignInFragment") as? SignInFragment }
        assertTrue("no sign-in", app.until { signIn()?.view != null })
        val dialog = signIn()!!
        // Scoped to the dialog's ViewModelStore, so this is the view model the dialog itself
        // holds.
        val viewModel = ViewModelProvider(dialog)[SignInViewModel::class.java]

        val mail = ByteArrayOutputStream()
        val out = System.out
        // Tees standard output: each byte goes both to the original stream and to the buffer, so
        // the printed code is still visible in the log.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); mail.write(b) }
        }, true))
        // Scans the whole buffer each call, so the list grows by one entry for every code printed
        // for the test address.
        val codes = { Regex("one-time code for bo@mail.test: (\\d{6})").findAll(mail.toString()).map { it.groupValues[1] }.toList() }
        viewModel.onEmailChanged("bo@mail.test")
        viewModel.submitEmail()
        // Requiring exactly one code rules out a resend; a non-null showTimer shows the OTP screen
        // is active.
        assertTrue("no code sent", app.until { codes().size == 1 && (viewModel.currentState() as? OtpState)?.showTimer != null })
        val code = codes().last()
        // Picks a six-digit code that always differs from the printed one.
        viewModel.submitCode(if (code == "000000") "000001" else "000000")
        // The hard cast makes the test fail if a wrong code moves the state away from OtpState.
        assertTrue("a wrong code was not refused", app.until { (viewModel.currentState() as OtpState).showError })
        viewModel.submitCode(code)
        // A null lookup also passes, because null != true.
        assertTrue("the dialog stayed open", app.pass { signIn()?.isAdded != true })
        System.setOut(out)
        assertEquals(false, (viewModel.currentState() as OtpState).showError)
        val userId = runBlocking { AppContainer.getConfig().fetchSettings().userId }
        assertNotNull(userId)
        assertEquals(userId, AppContainer.fetchUserId())
    }

    /**
     * Returns the first semantics node under the view tree that has the profile tag and a click
     * action, or null when none exists yet.
     */
    private fun profileButton(root: View): SemanticsNode? {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Descends through ViewGroups and stops at each Compose root, collecting those roots.
        fun View.composeRoots(): List<ViewRootForTest> = if (this is ViewRootForTest) listOf(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } }.orEmpty()
        // Measuring and laying out first makes the semantics tree reflect the current composition
        // before it is read.
        return root.composeRoots().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.rootSemanticsNode.all() }.firstOrNull {
            it.config.getOrNull(SemanticsProperties.TestTag) == "store_user_profile_button" && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
    }
}
