package profile.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import analytics4.EventTracker
import app.util.AppUtils
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl

/** The profile onboarding's state: its analytics and whether the user was onboarded already. */
class OnboardingViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = ProfilePreferencesStoreImpl(application)

    /**
     * True when the introduction screen is shown before the onboarding (the app's profile
     * configuration, read once): the introduction then reports the intro, not the onboarding.
     */
    val isHidden: Boolean = AppUtils.appConfig().profile.showProfileOnboardingIntroduction

    /** Sends the intro event, as IntroductionViewModel's tracker does. */
    val introTracker = EventTracker(16)

    /** Tracks the onboarding's screen event. */
    val analyticsTracker: EventTracker get() = introTracker

    /** True once the user has been onboarded; the continue button is not shown then. */
    val isReady: Boolean get() = preferences.isMimiUserOnboarded == true

    /** Records that the user has been onboarded. */
    fun markOnboarded() {
        preferences.isMimiUserOnboarded = true
    }
}
