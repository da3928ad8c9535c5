package engine

/** Told when the hearing-test engine finishes the running test script or fails. */
interface EngineListener {
    fun onTestFinished() {}

    fun onHteFailure() {}
}
