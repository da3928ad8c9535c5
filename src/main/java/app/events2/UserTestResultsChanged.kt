/*
 * Test flow event carrying the user's current test results status.
 */
package app.events2

data class UserTestResultsChanged(val status: TestResultsStatus) : TestFlowEvent()
