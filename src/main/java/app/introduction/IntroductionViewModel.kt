package app.introduction

import androidx.lifecycle.ViewModel
import app.logging.Logging
import app.tracking.Tracker
import app.util.AppUtils

class IntroductionViewModel : ViewModel() {
    /**
     * Read once at construction; later config changes are not seen.
     */
    val showProfileOnboardingIntroduction: Boolean =
        AppUtils.appConfig().profile.showProfileOnboardingIntroduction

    val tracker = Tracker(16)

    val log by Logging.logDelegate
}
