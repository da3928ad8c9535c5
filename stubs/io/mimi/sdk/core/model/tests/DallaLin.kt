// Stand-in for the hearing-test SDK's test submission model (io.mimi.sdk.core.model.tests),
// not in the tree and not served by a registry. Written from the app's callers: the runs of one
// test session (one per ear side) with the metadata of the host, the client app and the session.
package io.mimi.sdk.core.model.tests

import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponse

data class DallaLin(
    val metadata: Metadata,
    val runs: List<TestRun>,
    /** What the server adds to a stored test when the submission asks for it (its `embed` query). */
    val embedded: Embedded? = null,
) {
    /**
     * The parts a submission can ask the server to return with the stored test
     * (TestsApiClient.submitTestData: provideResults, provideVisualizationLevels): the test's
     * results and the personalization's visualization levels.
     */
    data class Embedded(
        val resultsV2: MimiTestResultResponse?,
        val visualizationLevels: PersonalizationVisualization?,
    )

    data class Metadata(
        val sdkVersion: String,
        val host: Host,
        val client: Client,
        val sessionId: String?,
    ) {
        data class Host(
            val platform: String,
            val osVersion: String,
            val country: String?,
            val language: String?,
            val model: String,
            val testCount: Int,
        )

        data class Client(
            val appId: String,
            val sdkVersion: String,
            val appVersion: String?,
        )
    }

    /** One run of the engine: its results and, when recorded, its debug data. */
    data class TestRun(
        val metadata: Metadata,
        val result: Map<String, Any?>,
        val debugData: Map<String, Any?>?,
    ) {
        data class Metadata(
            val headphoneInfo: HeadphoneInfo,
            val referenceVolume: Double?,
        ) {
            data class HeadphoneInfo(
                val id: String?,
                val isConnected: Boolean,
                val connectionType: Headphone.ConnectionType?,
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromRuns(runs: Collection<TestRun>, metadata: Metadata): DallaLin = DallaLin(metadata, runs.toList())
    }
}
