package core

import app.auth4.AuthRepository

/**
 * Entry point of the hearing SDK core: the controllers the SDK's wiring builds when the SDK starts
 * (app/di4/ApiClientFactory2 builds the AuthRepository) are registered in [authRepository]. Reading
 * a controller before then throws UninitializedPropertyAccessException.
 */
internal object AnalyticsProvider {
    /** The auth controller: the signed-in user's flow, profile and session. */
    lateinit var authRepository: AuthRepository

    val controllers = Controllers

    fun userController(): AuthRepository = authRepository

    object Controllers {
        fun authController(): AuthRepository = authRepository

        fun testsController() = SdkCore.testsController
    }
}
