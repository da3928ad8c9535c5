package dallalin

/**
 * The finished hearing test's result, as the JSON text the test-flow contract hands back to the
 * caller under "hearing_test_results" (EmitTestFlowResultTask emits it when the flow is done).
 */
data class DallaLinResultEvent(val results: String)

/** Loading what the hearing test needs failed (LoadTestTypeConfigurationsTask). */
data class DallaLinFailedEvent(val failure: TestFailure)

/** Why the hearing test could not run: the failure's message. */
data class TestFailure(val message: String)
