package app.interruption

/**
 * Runs the interruption dialog flow, then moves the state machine to the
 * converted resume state, if any, and clears the interruption state.
**/
suspend fun InterruptionManager.resetTransition() {
    // Suspends until the dialog flow completes, before any state is restored.
    dialogHost.runInterruptionFlow()
    resumeState?.let { state ->
        state.resumeState?.let { resumeState ->
            state.resumeStateConverter(resumeState)?.let { resumeState ->
                state.stateMachine.transitionTo(resumeState)
            }
        }
        // Cleared even when conversion yields null, so a stale state is never reapplied.
        state.resumeState = null
    }
    inInterruption = false
    dismissWithSuccessJob = null
}
