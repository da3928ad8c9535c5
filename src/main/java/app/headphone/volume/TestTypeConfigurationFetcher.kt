/*
 * Fetches the test type configuration for the connected headphone through the tests API client,
 * passing the lowercased auth provider and user id and a predicate that accepts every test type.
 */
package app.headphone.volume

import app.auth.AuthRequest
import app.headphones.MimiConnectedHeadphoneUseCase
import app.tests.TestsRepository
import app.tests.impl.TestsRepositoryImpl
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.util.Log
import java.util.Locale

class TestTypeConfigurationFetcher(
    private val testsController: TestsRepository,
) : TestTypeConfigurationSource {

    private val testTypeUseCase = MimiConnectedHeadphoneUseCase(testsController, 1)
    private val log by Log
    private val predicate = TestTypeSupportedPredicate

    suspend fun fetchTestTypeConfiguration(): Any? {
        val headphone = testTypeUseCase.connectedHeadphone()
        // Requires testsController to be a TestsRepositoryImpl; any other implementation makes
        // this cast throw ClassCastException.
        val apiSession = (testsController as TestsRepositoryImpl).apiSession
        val authRequest = apiSession.c as AuthRequest
        return (apiSession.b as TestsApiClient).testTypeConfiguration(
            headphone,
            authRequest.provider.lowercase(Locale.ROOT),
            authRequest.userId.lowercase(Locale.ROOT),
            predicate
        )
    }
}
