package io.mimi.sdk.profile.cards

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.profile.personalized.PersonalizedFragment
import app.state5.AsyncState
import com.rentenia.earbuds.R
import core.AnalyticsProvider
import core.await
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G5: on the personal-sound profile, a signed-up user logs out with the logout card; the login card
 * then opens the sign-in sheet, whose e-mail login step logs the account in against the hearing
 * cloud's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginCardLaunchTest {

    @Test
    fun logoutCardLogsOutAndLoginCardLogsTheAccountIn() {
        val app = launchWithHearingCloud()
        val auth = AnalyticsProvider.userController()
        app.await { auth.login(MimiAuthRoute.SignUp("Ann", "ann@mail.test", "secret-1")) }

        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        val logout = profile.childFragmentManager.findFragmentById(R.id.personalized_logout_card)!!.requireView()
        assertTrue(app.until { logout.isShown })
        logout.performClick()
        val login = profile.requireView().findViewWithTag<View>("loginSignupCardLogin")
        assertTrue(app.until { login.isShown })
        login.performClick()
        assertTrue(app.until { app.activity.supportFragmentManager.findFragmentByTag("auth_flow_login") != null })
        val sheet = app.activity.supportFragmentManager.findFragmentByTag("auth_flow_login") as DialogFragment
        assertTrue(app.until { sheet.dialog?.findViewById<View>(R.id.au_login_btn) != null })
        val content = sheet.dialog!!.window!!.decorView
        content.findViewById<EditText>(R.id.au_login_email_field)!!.setText("ann@mail.test")
        content.findViewById<EditText>(R.id.au_login_password_field)!!.setText("secret-1")
        content.findViewById<View>(R.id.au_login_btn)!!.performClick()

        assertTrue(app.until { (auth.userFlow.state.value as AsyncState<MimiUser?>).value?.email == "ann@mail.test" })
        assertEquals(false, (auth.userFlow.state.value as AsyncState<MimiUser?>).value!!.anonymous)
    }
}
