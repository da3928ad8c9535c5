package core

import app.auth3.latestTestResults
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

    /**
     * The personalization presets on the device, registered when the SDK's storage wiring builds
     * them (app/di4/StorageFactory); the hearing-test view model is built with it.
     */
    lateinit var presetStore: app.presets.PresetStore

    fun userController(): AuthRepository = authRepository

    /**
     * Loads the user's latest test results into the tests controller, which the profile's cards
     * follow; fails with MimiCoreException when the server can't be reached.
     */
    suspend fun loadLatestTestResults() {
        SdkCore.testsController.tests.value = authRepository.latestTestResultsSource.latestTestResults()
    }

    object Controllers {
        fun authController(): AuthRepository = authRepository

        fun testsController() = SdkCore.testsController
    }
}
