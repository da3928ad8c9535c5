package auth

/**
 * Tracks the account screens' navigation to sign-in: the screen shown and the user's move to
 * device authorization, login or sign-up (app.device4.DeviceHolder, kind 8, logs them).
 */
interface AuthNavigator {
    fun trackScreen(screenName: String)

    fun navigateToDeviceAuthorization()

    fun navigateToLogin(screenName: String)

    fun navigateToSignUp(screenName: String)
}
