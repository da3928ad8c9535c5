package app.device.session

import androidx.room.b0_2
import app.coroutine.resume.ApplyContinuation
import io.mimi.sdk.core.model.tests.MimiTestResults
import app.testing.TestsRepository

internal class TestResultsHolder(private val testRepository: TestsRepository, private val loadPersonalizationVisualizationUseCase: ApplyContinuation) {
    /**
     * Computed once, when the holder is created.
     */
    public val logTag: String = b0_2.t(this)
    /**
     * Null until results are assigned, so readers must handle their absence.
     */
    internal var testResults: MimiTestResults? = null
}
