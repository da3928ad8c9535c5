package profile.onboarding

import androidx.lifecycle.ViewModel
import app.tracking.ProfileEventTracker
import core.AnalyticsProvider

internal class SettingsViewModel : ViewModel() {

    /**
     * Public so sendProfileAnalytics can reach both through this instance.
     */
    val userController = AnalyticsProvider.controllers.authController()
    val settingsRepo = ProfileEventTracker(24)
    private val preferencesRepo = ProfileEventTracker(19)
    private val notificationsRepo = ProfileEventTracker(23)
}
