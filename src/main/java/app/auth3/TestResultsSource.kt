/*
 * Holds the tests API client, repository and mapper. latestTestResults uses apiClient and
 * resultMapper from here.
 */
package app.auth3

import app.LogTags
import app.hearing.mapping.TestResultsMapper
import app.tests.TestsRepository
import io.mimi.sdk.core.api.tests.TestsApiClient

internal class TestResultsSource(
    val apiClient: TestsApiClient,
    val testsRepository: TestsRepository,
    val resultMapper: TestResultsMapper,
) {
    val logTag: String = LogTags.of(this)
}
