package inactivity

/**
 * How long the user has not answered during a hearing-test run: SOFT shows a reminder that the
 * run continues after; HARD pauses the run (DallaLinFlowStep shows and hides the inactivity prompt
 * at these two levels).
 */
enum class InactivityLevel {
    SOFT,
    HARD,
}
