/*
 * Drives the profile's login card through a sign-up, a logout through the logout card, and a
 * sign-in again. After each stage it reads the user held in the user controller's userFlow state.
 * The shown extension looks the dialog fragment up again on every check, so each step finds its
 * view in whatever page the sheet shows at that moment. The logout card is used only after the
 * sign-up check passes, and the sign-in reuses the sign-up's e-mail and password.
 */
package io.mimi.sdk.profile.cards

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.profile.personalized.PersonalizedFragment
import app.state5.AsyncState
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.LaunchedApp
import core.AnalyticsProvider
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G5: on the personal-sound profile, a new user signs up through the login card's sign-up sheet
 * (welcome, name and e-mail, password, terms, result) against the hearing cloud's stand-in, logs out
 * with the logout card, and the login card's sign-in sheet logs the account in again.
 */
@RunWith(RobolectricTestRunner::class)
class LoginCardLaunchTest {

    /** The view that [find] gives in the sheet shown under [tag], once it is on screen. */
    private fun <T : View> LaunchedApp.shown(tag: String, find: (View) -> T?): T {
        // The view is stored from inside the condition, so the view the condition found is the one
        // that is returned. A view that exists but is not shown counts as missing.
        var view: T? = null
        // The tag doubles as the assertion message, so a failure names the sheet it was waiting
        // for.
        assertTrue(tag, until {
            // A missing fragment casts to null, and so does a dialog with no window. Either way
            // the chain gives null and the check fails.
            val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            view = sheet?.dialog?.window?.decorView?.let(find)?.takeIf { it.isShown }
            view != null
        })
        return view!!
    }

    @Test
    fun signUpLogOutAndLogInThroughTheProfileCards() {
        val app = launchWithHearingCloud()
        val auth = AnalyticsProvider.userController()
        // Reads the state on every call, so each check sees its newest value. The value is null
        // when no user is held.
        fun user() = (auth.userFlow.state.value as AsyncState<MimiUser?>).value

        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        val signUp = profile.requireView().findViewWithTag<View>("loginSignupCardSignup")
        assertTrue(app.until { signUp.isShown })
        signUp.performClick()
        val register = "auth_flow_register"
        // Each field is fetched through shown again. The pages after the welcome step only appear
        // after the previous button's click.
        app.shown(register) { it.findViewWithTag<View>("start_button") }.performClick()
        app.shown(register) { it.findViewById<EditText>(R.id.au_signup_name_field) }.setText("Ann")
        app.shown(register) { it.findViewById<EditText>(R.id.au_signup_email_field) }.setText("ann@mail.test")
        app.shown(register) { it.findViewById<View>(R.id.au_signup_next_btn) }.performClick()
        // Both password fields get the same text, and the sign-in below uses that text again.
        app.shown(register) { it.findViewWithTag<EditText>("password_field") }.setText("secret-1")
        app.shown(register) { it.findViewWithTag<EditText>("verify_pass_field") }.setText("secret-1")
        app.shown(register) { it.findViewWithTag<View>("next_button") }.performClick()
        // Both checkboxes are ticked before finish is clicked.
        app.shown(register) { it.findViewWithTag<CheckBox>("privacy_checkbox") }.isChecked = true
        app.shown(register) { it.findViewWithTag<CheckBox>("receive_updates_checkbox") }.isChecked = true
        app.shown(register) { it.findViewWithTag<View>("finish_button") }.performClick()
        // The anonymous check is needed along with the e-mail, because it is what shows the
        // session is the registered account.
        assertTrue("not signed up", app.until { user()?.email == "ann@mail.test" && user()?.anonymous == false })

        // The logout card is clicked on its fragment's root view, the fragment held in
        // personalized_logout_card.
        val logout = profile.childFragmentManager.findFragmentById(R.id.personalized_logout_card)!!.requireView()
        assertTrue(app.until { logout.isShown })
        logout.performClick()
        val login = profile.requireView().findViewWithTag<View>("loginSignupCardLogin")
        assertTrue(app.until { login.isShown })
        login.performClick()
        app.shown("auth_flow_login") { it.findViewById<EditText>(R.id.au_login_email_field) }.setText("ann@mail.test")
        app.shown("auth_flow_login") { it.findViewById<EditText>(R.id.au_login_password_field) }.setText("secret-1")
        app.shown("auth_flow_login") { it.findViewById<View>(R.id.au_login_btn) }.performClick()

        // After sign-in the e-mail comes back. anonymous is then asserted through user()!!, which
        // fails loudly if the user is null.
        assertTrue(app.until { user()?.email == "ann@mail.test" })
        assertEquals(false, user()!!.anonymous)
    }
}
