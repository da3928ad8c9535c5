package app.device4

import auth.AuthNavigator
import tracking.EventTracker

/**
 * The navigator role (kind 8) of the [DeviceHolder] grab-bag, split out for the profile's view
 * models (profile/onboarding/TestsViewModel delegates AuthNavigator to it): [first] logs the
 * navigator's actions, [second] the screens.
 */
class AuthNavigationTracker(val kind: Int) : AuthNavigator {
    @JvmField
    val first: Any? = EventTracker(16)

    @JvmField
    val second: Any? = EventTracker(18)

    override fun trackScreen(screenName: String) {
        (second as EventTracker).logScreen(screenName)
    }

    override fun navigateToDeviceAuthorization() {
        (first as EventTracker).logAction("YourHearingIdCardFragment", "deviceAuthorization")
    }

    override fun navigateToLogin(screenName: String) {
        (first as EventTracker).logAction(screenName, "login")
    }

    override fun navigateToSignUp(screenName: String) {
        (first as EventTracker).logAction(screenName, "signUp")
    }
}
