package app.auth3

import app.LogTags
import app.hearing.mapping.TestResultMapper
import app.hearing.mapping.TestResultsMapper
import app.store.refresh
import app.tests.TestsRepository
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse

internal class TestResultSubmitter(
    val testsApiClient: TestsApiClient,
    private val testsRepository: TestsRepository,
    private val resultMapper: TestResultMapper,
    val personalizationRepository: TestResultsMapper,
) : controllers.DallaLinSubmitter {

    private val logTag = LogTags.of(this)

    override suspend fun submitDallaLin(test: DallaLin): MimiSubmitDallaLinResponse {
        // The results and the visualization levels are requested embedded here, so a response
        // lacking either embedded part is treated as an error below.
        val response = testsApiClient.submitTestData(
            test,
            provideResults = true,
            provideVisualizationLevels = true,
        )
        // Refreshed before the embedded parts are checked, so stored tests reflect the submission
        // even when this call then throws.
        testsRepository.testsFlow.refresh { logTag }

        // Map the test results embedded in the response (to be returned to the client)
        val resultsEntity = response.embedded?.resultsV2
            ?: throw IllegalArgumentException("No embedded test results were found in response when requested")
        val testResult = resultMapper.mapTestResult(resultsEntity)

        val visualizationLevelsEntities = response.embedded?.visualizationLevels
            ?: throw IllegalArgumentException(
                "No embedded personalization visualization levels were found in response " +
                        "when requested",
            )

        return MimiSubmitDallaLinResponse(
            testResult = testResult,
            personalizationVisualization = visualizationLevelsEntities,
        )
    }

}
