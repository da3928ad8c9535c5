package tuning

import io.mimi.sdk.core.controller.processing.ProcessingRecommendationSupersededException
import processing.FailedState
import processing.ProcessingParameterState
import scopes.CollectorScope

/**
 * The processing-state role (kind 9) of the merged app.profile.cards.ActionHandler, which
 * [UiStateCollector] collects its source into: each processing state goes on to [scope], except a
 * failed one whose cause (or that cause's own cause) is a superseded recommendation; superseded
 * recommendations are not forwarded. Other states are always forwarded.
 */
class ProcessingStateForwarder(private val scope: CollectorScope, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as ProcessingParameterState
        val status = result.updateState
        if (status is FailedState) {
            val failure = status.cause
            // Only the exception and its direct cause are checked. A supersession wrapped deeper
            // is still forwarded.
            val isSuperseded = failure is ProcessingRecommendationSupersededException ||
                (failure.cause is ProcessingRecommendationSupersededException)
            if (!isSuperseded) {
                scope.trySend(result)
            }
        } else {
            scope.trySend(result)
        }
    }
}
