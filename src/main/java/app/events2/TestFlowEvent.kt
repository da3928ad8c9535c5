package app.events2

/**
 * A trigger of the recommendation state machine (a change of the user's year of birth, test
 * results or active group).
 */
abstract class TestFlowEvent

/** The name the coordinator gives the triggers it forwards to the state machine. */
typealias RecommendationTrigger = TestFlowEvent
