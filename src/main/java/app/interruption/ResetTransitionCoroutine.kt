package app.interruption

import app.di.VolumeInterruptionDialogs
import kotlinx.coroutines.delay

/**
 * Runs the interruption dialog flow, then moves the state machine to the
 * converted resume state, if any, and clears the interruption state.
**/
internal suspend fun InterruptionManager.resetTransition() {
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

/**
 * The end of an interruption: the troubleshooting dialog stays up a moment (a new interruption in
 * that time cancels this job, see InterruptionManager.handleLatestInterruption), then it is closed.
 * (Written for the call above; the dialog host has no member for it.)
 */
private suspend fun VolumeInterruptionDialogs.runInterruptionFlow() {
    delay(DISMISS_WITH_SUCCESS_DELAY_MS)
    getDialog().dismiss()
}

private const val DISMISS_WITH_SUCCESS_DELAY_MS = 1000L
