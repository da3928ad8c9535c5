package app.testcompleted

/**
 * The states of the hearing-test result submission (TestCompletedPresenter's state machine): the
 * measurements are submitted, then the result is a success, a bad result (the test must be
 * retaken), a network failure or another failure, from which the edit dialog can be opened.
 */
enum class SubmissionState {
    INITIAL,
    SUBMIT_MEASUREMENTS,
    SUCCESS,
    FAILURE,
    NETWORK_FAILURE,
    BAD_RESULT,
    EDIT_DIALOG,
}
