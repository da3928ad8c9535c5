package app.events2

import app.util.TestResults

/**
 * Test flow event carrying the latest TestResults as its status.
 */
data class UserTestResultsChanged(val status: TestResults) : TestFlowEvent()
