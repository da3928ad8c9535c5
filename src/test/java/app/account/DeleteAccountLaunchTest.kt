/*
 * Takes the launched app through sign-in, the account details sheet, sign-out, a second sign-in
 * and account removal, with the servers and key store host set up before the app is created. The
 * sheet and its confirmation dialogs are drawn with Compose, so the helpers walk the view tree to
 * the first ViewRootForTest and read its semantics tree. Dialogs are reached through Robolectric's
 * latest-dialog record. Results are polled with app.until rather than read at once, because their
 * effects arrive after the click.
 */
package app.account

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.appkit2.AccountDetails
import app.di12.AppContainer
import appkit.AppKit
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.signInByPrintedCode
import kotlinx.coroutines.runBlocking
import mibevo.RemoveAccountDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.uas.UasServer
import servers.uasuserapi.UasUserApiServer

/**
 * J2/J3: the account sheet shows the signed-in user's email and signs the user out; signed in
 * again, the user removes the account from the account sheet (its removal link, Continue,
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
        ConfigurationServer.start()
        val app = LaunchedApp()
        app.signInByPrintedCode("bo@mail.test")

        val manager = app.activity.supportFragmentManager
        // A lambda so that each call shows the sheet again and returns its current view; after the
        // second sign-in a view held from before sign-out is not reused.
        val showDetails = {
            runBlocking { AppKit.getInstance().showScreen(AccountDetails(manager)) }
            app.idle()
            manager.findFragmentByTag("AccountDetailsFragment")!!.requireView()
        }
        // J2: the sheet shows the signed-in email; its sign-out, confirmed, signs the user out.
        val details = showDetails()
        assertTrue(app.until { shows(details, "bo@mail.test") })
        app.click(details, "Sign out")
        // The confirmation is its own dialog window, so its Compose root is searched from that
        // window's decor view, not from the sheet.
        app.click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Sign out")
        assertTrue("not signed out", app.until { runBlocking { AppContainer.getConfig().fetchSettings() }.idToken == null })
        app.signInByPrintedCode("bo@mail.test")
        app.click(showDetails(), "Remove account")
        app.click((manager.findFragmentByTag("RemoveAccountFragment") as RemoveAccountDialog).requireView(), "Continue")
        app.click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Remove")

        // Requires the first element of a deactivation record to be the address that signed in,
        // not just that some account was deactivated.
        assertTrue("the account was not deactivated", app.until { UasUserApiServer.deactivated.any { it.first == "bo@mail.test" } })
        assertTrue(app.until { manager.findFragmentByTag("RemoveAccountFragment") == null })
        assertEquals(null, runBlocking { AppContainer.getConfig().fetchSettings() }.email)
    }

    private fun shows(root: View, text: String): Boolean {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Only EditableText is matched, so text shown as a plain label would not count as shown.
        return (composeRoot(root) as ViewRootForTest).semanticsOwner.rootSemanticsNode.all().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /**
     * Depth-first over children in order; returns the first ViewRootForTest found, or null when
     * there is none or the view is not a ViewGroup.
     */
    private fun composeRoot(view: View): View? =
        if (view is ViewRootForTest) view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
