package app.profile.cards

import app.profile.cards.state.PttTestResultState
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The PTT results card shows nothing: the user has no PTT result. */
object EmptyTestsState : PttTestResultState() {
    override fun toString(): String = "Empty"
}

/**
 * The PTT results card's states from [upstream]; [kind] 0 (TestsViewModel, [owner]): a PTT result
 * is shown ([PttResultShown]), none gives [EmptyTestsState].
 */
class TestsStateFlow(private val upstream: Flow<*>, private val owner: Any?, private val kind: Int) : Flow<PttTestResultState> {
    override suspend fun collect(collector: FlowCollector<PttTestResultState>) {
        upstream.collect { value ->
            val ptt = value as MimiTestResults.MimiPTTTestResult?
            collector.emit(if (ptt == null) EmptyTestsState else PttResultShown(ptt))
        }
    }
}
