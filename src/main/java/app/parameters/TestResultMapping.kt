package app.parameters

import app.bridge.mapping.MgrListenerAdapter
import app.bridge.mapping.RentaNexViewModel
import app.bridge.mapping.SheetViewModel
import app.events2.RecommendationTrigger
import app.events2.UserTestResultsChanged
import app.operators.TriggerMapping
import io.mimi.sdk.core.model.tests.MimiTestResults

/**
 * The user's test results as the recommendation trigger [UserTestResultsChanged]: no results,
 * results without an MT or PTT test, or results of a test (as StreamMapper's kinds 0 and 1 tell
 * them apart).
 */
class TestResultMapping : TriggerMapping {
    override fun trigger(value: Any?): RecommendationTrigger {
        val results = value as MimiTestResults?
        val status = when {
            results == null -> MgrListenerAdapter.instance
            results.mt != null || results.ptt != null -> SheetViewModel.instance
            else -> RentaNexViewModel.instance
        }
        return UserTestResultsChanged(status)
    }
}
