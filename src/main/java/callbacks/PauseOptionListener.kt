package callbacks

import app.dallalin.DallaLinFlowStep
import interruption.PauseMenuOption

/** The per-ear test step's pause-menu choices (`PauseOptionListener(this, 27)`). */
class PauseOptionListener(private val step: DallaLinFlowStep, val kind: Int) : (PauseMenuOption) -> Unit {
    override fun invoke(option: PauseMenuOption) {
        step.onPauseOptionSelected(option)
    }
}
