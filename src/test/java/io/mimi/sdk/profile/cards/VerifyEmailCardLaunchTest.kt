package io.mimi.sdk.profile.cards

import androidx.lifecycle.Lifecycle
import app.profile.personalized.PersonalizedFragment
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.pass
import core.AnalyticsProvider
import core.await
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiAuthRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * G5 verify e-mail: a user signed up on the profile opens the verification link that the hearing
 * cloud's stand-in prints (the mail's link), comes back to the app, and the profile's verify-e-mail
 * card is gone.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailCardLaunchTest {

    @Test
    fun theMailedLinkClearsTheVerifyCard() {
        val app = launchWithHearingCloud()
        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        val mail = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); mail.write(b) }
        }, true))
        app.await { AnalyticsProvider.userController().login(MimiAuthRoute.SignUp("Ann", "ann@mail.test", "secret-1")) }
        System.setOut(out)
        fun card() = profile.childFragmentManager.findFragmentById(R.id.personalized_verify_email_card)?.view
        assertTrue(app.pass { card()?.isShown == true })

        val link = Regex("code for ann@mail\\.test: \\S+ \\(link: (\\S+)\\)").find(mail.toString())!!.groupValues[1]
        assertEquals(200, (URL(link).openConnection() as HttpURLConnection).responseCode)
        // The profile pauses while the user is in the mail, and resumes on the return to the app.
        app.activity.supportFragmentManager.run {
            beginTransaction().setMaxLifecycle(profile, Lifecycle.State.STARTED).commitNow()
            beginTransaction().setMaxLifecycle(profile, Lifecycle.State.RESUMED).commitNow()
        }
        assertTrue(app.pass { card()?.isShown == false })
    }
}
