package dallalin

import app.dallalin.DallaLinFlowStep

/**
 * Work the per-ear test step hands to its executor (`StepTask(this, 5)` when the step resumes): an
 * answer still held when the screen was left counts as released.
 */
class StepTask(private val step: DallaLinFlowStep, val kind: Int) : Runnable {
    override fun run() {
        if (step.stateMachine().state == PromptState.RESPONDING) {
            io.mimi.hte.HteEngineFacade.setResponding(false)
            step.moveTo(PromptState.BUTTON_RELEASED)
        }
    }
}
