package app.profile.personalized

import android.view.View
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.pass
import core.launchWithHearingCloud
import io.mimi.sdk.profile.MimiProfileFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * G2: on personal sound's profile, the onboarding's Continue brings the personalized profile over the
 * onboarding, its cards (personalisation and verify e-mail among them) shown one over the other.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileContinueLaunchTest {

    @Test
    fun continueShowsThePersonalizedProfileWithItsCards() {
        val app = launchWithHearingCloud()
        // personal sound's full screen (its sheet's OK: PeldeVexActivity's profile)
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MimiProfileFragment()).commitNow()
        var next: View? = null
        assertTrue(app.pass { next = app.activity.findViewById(R.id.estimate_saved_continue_btn); next?.isShown == true })
        next!!.performClick()
        fun profile() = app.activity.supportFragmentManager.fragments.filterIsInstance<PersonalizedFragment>().lastOrNull()?.view
        // The profile fills the container that the onboarding is in, drawn over it.
        assertTrue(app.pass { profile()?.let { it.isShown && it.height > 0 && it.height == (it.parent as View).height } == true })
        fun cards() = listOf(R.id.personalized_verify_email_card, R.id.personalized_sound_card).mapNotNull { profile()?.findViewById<View>(it) }
        assertTrue(app.pass { cards().let { it.size == 2 && it.all { card -> card.isShown && card.height > 0 } && it[0].bottom <= it[1].top } })
    }
}
