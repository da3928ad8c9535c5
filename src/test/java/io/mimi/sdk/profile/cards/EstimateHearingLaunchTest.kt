package io.mimi.sdk.profile.cards

import android.view.View
import android.widget.NumberPicker
import app.state5.AsyncState
import com.rentenia.earbuds.R
import core.AnalyticsProvider
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.onboarding.OnboardingFragment

/**
 * G4: on the hearing profile's onboarding, the estimate card's year of birth is saved: the hearing
 * cloud's stand-in stores it and the user's state holds its answer.
 */
@RunWith(RobolectricTestRunner::class)
class EstimateHearingLaunchTest {

    @Test
    fun savedEstimateStoresTheYearOfBirth() {
        val app = launchWithHearingCloud()
        val onboarding = OnboardingFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, onboarding).commitNow()
        assertTrue(app.until { onboarding.view?.findViewById<View>(R.id.estimate_hearing_card_next)?.isShown == true })
        onboarding.requireView().findViewById<NumberPicker>(R.id.estimate_birth_year_picker)!!.value = 1980
        onboarding.requireView().findViewById<View>(R.id.estimate_hearing_card_next)!!.performClick()

        val users = AnalyticsProvider.userController().userFlow.state
        assertTrue(app.until { ((users.value as AsyncState<*>).value as MimiUser?)?.yearOfBirth == 1980 })
    }
}
