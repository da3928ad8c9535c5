/*
 * Holds the introduction flag, read once from app config at construction, plus an event tracker
 * and a logger.
 */
package app.introduction

import androidx.lifecycle.ViewModel
import app.logging.Logging
import analytics4.EventTracker
import app.util.AppUtils

class IntroductionViewModel : ViewModel() {
    val showProfileOnboardingIntroduction: Boolean =
        AppUtils.appConfig().profile.showProfileOnboardingIntroduction

    val tracker = EventTracker(16)

    val log by Logging.logDelegate
}
