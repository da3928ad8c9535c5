/*
 * Fetches the latest test results from the tests API and maps them through the personalization
 * repository.
 */
package app.auth3

internal class LatestTestResultsContinuation2(private val owner: TestResultSubmitter) {
    suspend operator fun invoke(): Any? {
        val response = owner.testsApiClient.latestTestResults()
        val repository = owner.personalizationRepository
        return repository.mapToTestResults(response)
    }
}
