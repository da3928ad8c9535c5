package core

import io.mimi.sdk.core.api.tests.TestsApiClient

/**
 * The SDK's server clients the hearing-test steps use: the tests client, registered when the
 * SDK's network wiring builds it (HeadphoneSetupPresenter loads the supported headphones through
 * it). Reading it before then throws UninitializedPropertyAccessException.
 */
internal class CoreServices private constructor() {

    lateinit var testsApiClient: TestsApiClient

    /** The client of the headphone catalogue (the tests client). */
    fun headphonesApi(): TestsApiClient = testsApiClient

    companion object {
        @JvmField
        val instance = CoreServices()
    }
}
