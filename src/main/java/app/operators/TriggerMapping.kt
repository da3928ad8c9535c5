package app.operators

import app.events2.RecommendationTrigger

/**
 * Turns the values of one source of a processing session (test results, the user's settings, the
 * preset store) into the triggers of the recommendation state machine; null where a value gives none.
 */
interface TriggerMapping {
    fun trigger(value: Any?): RecommendationTrigger?
}
