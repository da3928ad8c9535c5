package io.mimi.sdk.profile.cards

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.profile.personalized.PersonalizedFragment
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.pass
import core.launchWithHearingCloud
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/**
 * G5 reset password: on the personal-sound profile, the login card's sign-in sheet's "Forgot
 * password" opens the reset step; the e-mail sent there reaches the hearing cloud's stand-in, which
 * prints the reset mail's code for that e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordLaunchTest {

    @Test
    fun forgotPasswordMailsTheReset() {
        val app = launchWithHearingCloud()
        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        // Looks the login dialog up on every call. It returns null until a view with [id] exists
        // in its window and is shown.
        fun <T : View> shown(id: Int): T? = (app.activity.supportFragmentManager.findFragmentByTag("auth_flow_login") as DialogFragment?)
            ?.dialog?.window?.decorView?.findViewById<T>(id)?.takeIf { it.isShown }
        val login = profile.requireView().findViewWithTag<View>("loginSignupCardLogin")
        assertTrue(app.pass { login.isShown })
        login.performClick()
        assertTrue(app.pass { shown<View>(R.id.au_forgot_password) != null })
        shown<View>(R.id.au_forgot_password)!!.performClick()
        assertTrue(app.pass { shown<EditText>(R.id.p07_id_7f0a01ae) != null })
        // The e-mail goes into the field R.id.p07_id_7f0a01ae, and the click on
        // R.id.p07_id_7f0a059a below submits it.
        shown<EditText>(R.id.p07_id_7f0a01ae)!!.setText("ann@mail.test")

        val mail = ByteArrayOutputStream()
        val out = System.out
        // Every byte goes both to the original stream, so the output still prints, and to mail.
        // The true argument makes the PrintStream flush automatically.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); mail.write(b) }
        }, true))
        shown<View>(R.id.p07_id_7f0a059a)!!.performClick()
        // Only the fixed prefix is matched, because the code that follows it is not known to the
        // test.
        assertTrue(app.pass { "password reset code for ann@mail.test: " in mail.toString() })
        System.setOut(out)
    }
}
