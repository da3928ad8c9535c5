// Stand-in for the hearing-test SDK's "latest test results" response model
// (io.mimi.sdk.core.model.tests.response), not in the tree and not served by a registry. Written from
// its callers (TestsApiClient.latestTestResults, app.hearing.mapping.TestResultsMapper): the user's
// latest MT and PTT results, each optional.
package io.mimi.sdk.core.model.tests.response

/** The latest result of each test type the user has taken; null where none exists. */
data class MimiLatestTestResultsResponse(
    val mt: MimiTestResultResponse?,
    val ptt: MimiTestResultResponse?,
)
