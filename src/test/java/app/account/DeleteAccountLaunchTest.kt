package app.account

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.appkit2.AccountDetails
import app.auth5.OtpState
import app.auth5.SignInViewModel
import app.di12.AppContainer
import appkit.AppKit
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import mibevo.RemoveAccountDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import servers.cognito.CognitoServer
import servers.uas.UasServer
import servers.uasuserapi.UasUserApiServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * J3: a signed-in user removes the account from the account sheet (its removal link, Continue,
 * Remove): the user API's stand-in deactivates the account that signed in, and the stored session
 * is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountLaunchTest {

    @Test
    fun removalDeactivatesTheAccount() {
        UasServer.start()
        CognitoServer.start()
        UasUserApiServer.start()
        AndroidKeyStoreHost.install()
        val app = LaunchedApp()
        val mail = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { out.write(b); mail.write(b) }
        }, true))
        val signIn = SignInViewModel()
        signIn.onEmailChanged("bo@mail.test")
        signIn.submitEmail()
        val code = Regex("one-time code for bo@mail.test: (\\d{6})")
        // The resend timer's first tick has asked for the second code once its countdown runs.
        assertTrue(app.until { code.findAll(mail.toString()).count() == 2 && (signIn.currentState() as? OtpState)?.showTimer != null })
        signIn.submitCode(code.findAll(mail.toString()).last().groupValues[1])
        assertTrue("not signed in", app.until { runBlocking { AppContainer.getConfig().fetchSettings() }.idToken != null })

        val manager = app.activity.supportFragmentManager
        runBlocking { AppKit.getInstance().showScreen(AccountDetails(manager)) }
        app.idle()
        app.click(manager.findFragmentByTag("AccountDetailsFragment")!!.requireView(), "p07_string_7f14002f")
        app.click((manager.findFragmentByTag("RemoveAccountFragment") as RemoveAccountDialog).requireView(), "Continue")
        app.click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Remove")

        assertTrue("the account was not deactivated", app.until { UasUserApiServer.deactivated.any { it.first == "bo@mail.test" } })
        assertTrue(app.until { manager.findFragmentByTag("RemoveAccountFragment") == null })
        assertEquals(null, runBlocking { AppContainer.getConfig().fetchSettings() }.email)
    }

    private fun composeRoot(view: View): View? =
        if (view is ViewRootForTest) view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
