package dallalin

/**
 * The states of a hearing-test run's prompt state machine, shared by the practice step
 * (practice/PracticeTestStep) and the per-ear test step (app/dallalin/DallaLinFlowStep): from the
 * start prompt through the tone rounds (awaiting a response, responding, button released, round
 * and final result) to completion, plus the pause, interruption, inactivity and engine-failure
 * states that the steps move to and resume from.
 */
enum class PromptState {
    NOT_STARTED,
    START_PROMPT,
    AWAITING_RESPONSE,
    RESPONDING,
    BUTTON_RELEASED,
    ROUND_RESULT,
    FINAL_RESULT,
    COMPLETING,
    COMPLETE,
    FINISHED,
    USER_PAUSED,
    RESUMED,
    INTERRUPTION,
    INTERRUPTION_PAUSED,
    SOFT_INACTIVITY,
    HARD_INACTIVITY,
    HTE_FAILURE,
}
