package app.auth5

import app.di12.AppContainer
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.uas.UasServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * J1: on the started app (the sign-in services' stand-ins started before it), the sign-in screen's
 * steps send a code to the entered email; a wrong code is refused, the code of the last mail (read
 * where the identity provider's stand-in prints it) signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInLaunchTest {

    @Test
    fun printedCodeSignsTheUserIn() {
        UasServer.start()
        CognitoServer.start()
        AndroidKeyStoreHost.install()
        ConfigurationServer.start()
        val app = LaunchedApp()
        val mail = readMail()

        val viewModel = SignInViewModel()
        viewModel.onEmailChanged("ann@mail.test")
        viewModel.submitEmail()
        // The email's submit sends one code, and the resend cooldown runs without asking for another.
        assertTrue("not one code sent", app.until { codes(mail).size == 1 && (viewModel.currentState() as? OtpState)?.showTimer != null })
        val code = codes(mail).last()

        viewModel.submitCode(if (code == "000000") "000001" else "000000")
        assertTrue("a wrong code was not refused", app.until { (viewModel.currentState() as OtpState).showError })
        assertEquals(null, runBlocking { AppContainer.getConfig().fetchSettings().idToken })

        viewModel.submitCode(code)
        assertTrue("the code did not sign the user in", app.until {
            runBlocking { AppContainer.getConfig().fetchSettings() }.let { it.email == "ann@mail.test" && it.idToken != null }
        })
    }

    private fun readMail(): ByteArrayOutputStream {
        val mail = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { out.write(b); mail.write(b) }
        }, true))
        return mail
    }

    private fun codes(mail: ByteArrayOutputStream): List<String> =
        Regex("one-time code for ann@mail.test: (\\d{6})").findAll(mail.toString()).map { it.groupValues[1] }.toList()
}
