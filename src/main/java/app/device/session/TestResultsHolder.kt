/*
 * Holds the tests repository, a personalization source and the latest test results, which stay
 * null until something assigns them.
 */
package app.device.session

import app.LogTags
import app.auth3.PersonalizationSource as ApplyContinuation
import io.mimi.sdk.core.model.tests.MimiTestResults
import app.tests.TestsRepository

internal class TestResultsHolder(val testRepository: TestsRepository, private val loadPersonalizationVisualizationUseCase: ApplyContinuation) {
    public val logTag: String = LogTags.of(this)
    internal var testResults: MimiTestResults? = null
}
