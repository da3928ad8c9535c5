package app.auth4

/**
 * The hearing SDK's entry point as the sign-up result step reaches it: [auth] is the SDK's auth
 * repository (the one core.AnalyticsProvider holds), which logs in or, for MimiAuthRoute.SignUp,
 * registers a user.
 */
internal object AnalyticsProvider {
    val instance: AnalyticsProvider get() = this

    fun auth(): AuthRepository = core.AnalyticsProvider.controllers.authController()
}
