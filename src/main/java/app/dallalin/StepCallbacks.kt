package app.dallalin

import dallalin.PromptState
import interruption.DebugFlags
import interruption.PauseMenuOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The per-ear test step's callbacks (`StepCallback(this, kind)`): 0 the hard inactivity prompt's
 * "continue", 1 its "troubleshoot", 2 the soft prompt's action, 3 the pause menu swiped away and
 * 4 its "resume" (the run picks up again), 5 after an engine failure (the run starts over from its
 * start prompt).
 */
class StepCallback(private val step: DallaLinFlowStep, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 2 -> step.moveTo(PromptState.RESUMED)
            1 -> step.onPauseOptionSelected(PauseMenuOption.TROUBLESHOOT)
            3, 4 -> step.resume()
            else -> {
                step.controller.reset()
                step.moveTo(PromptState.START_PROMPT)
            }
        }
    }
}

/** Before the pause menu restarts an ear: that ear's run is dropped and the engine is reset. */
class RestartCallback(private val step: DallaLinFlowStep) : () -> Unit {
    override fun invoke() {
        ClearActiveTestRun(step).invoke()
        step.controller.reset()
    }
}

/** Before the pause menu leaves the test: the engine stops telling the step. */
class QuitCallback(private val step: DallaLinFlowStep) : () -> Unit {
    override fun invoke() {
        step.controller.setCallback(null)
        step.launch { step.controller.shutdown() }
    }
}

/** Before the pause menu goes to troubleshooting: nothing to undo. */
val TroubleshootCallback: () -> Unit = UnitLambda.ZERO

/** The per-ear test's progress bar, kept up to date while the step's content exists. */
internal fun HteEventsCollector(step: DallaLinFlowStep, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { runProgressBarUpdates(step) }

/**
 * The inactivity timer of a prompt awaiting an answer: with no answer the run moves to the soft and
 * then to the hard inactivity state (not when the debug options ignore inactivity).
 */
internal fun InactivityTimerBlock(step: DallaLinFlowStep, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    {
        if (!DebugFlags.ignoreInactivityWarnings) {
            delay(SOFT_INACTIVITY_MS)
            step.moveTo(PromptState.SOFT_INACTIVITY)
            delay(HARD_INACTIVITY_MS - SOFT_INACTIVITY_MS)
            step.moveTo(PromptState.HARD_INACTIVITY)
        }
    }

private const val SOFT_INACTIVITY_MS = 10_000L
private const val HARD_INACTIVITY_MS = 20_000L
