package profile.onboarding

import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import app.state5.AsyncState
import com.rentenia.earbuds.R
import core.AnalyticsProvider
import core.await
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G4: with nobody signed in, the profile's estimate card sends the picked year of birth: the user
 * is signed in anonymously first and the hearing cloud's stand-in holds the year.
 */
@RunWith(RobolectricTestRunner::class)
class EstimateHearingLaunchTest {

    @Test
    fun theBirthYearReachesTheCloud() {
        val app = launchWithHearingCloud()
        val auth = AnalyticsProvider.userController()
        // personal sound's full screen (its sheet's OK: PeldeVexActivity's profile)
        val ui: Fragment = io.mimi.sdk.profile.MimiProfileFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ui).commitNow()
        var next: View? = null
        assertTrue(app.until { next = ui.view?.findViewById(R.id.estimate_hearing_card_next); next?.isShown == true })
        app.await { auth.revokeSession() }
        val year = ui.requireView().findViewById<NumberPicker>(R.id.estimate_birth_year_picker)!!.value
        next!!.performClick()
        assertTrue(app.until { (auth.userFlow.state.value as AsyncState<MimiUser?>).value?.yearOfBirth == year })
    }
}
