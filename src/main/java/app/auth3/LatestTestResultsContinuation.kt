/*
 * Fetches the latest test results from apiClient and maps them through resultMapper.
 */
package app.auth3

internal suspend fun TestResultsSource.latestTestResults() = resultMapper.mapToTestResults(apiClient.latestTestResults())
