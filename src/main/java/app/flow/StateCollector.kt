package app.flow

import kotlinx.coroutines.flow.FlowCollector
import tuning.PersonalizationViewModel

/**
 * Hands each collected state to [owner]; [kind] is the variant number its call sites pass. Kind 2
 * (app.flow7.FlowCollectorJob, over the active processing sessions): the sound-personalization
 * view model reloads its presets and selection for each session, since they come from the running
 * session (none without one).
 */
class StateCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> (owner as PersonalizationViewModel).mController.refresh()
            else -> throw IllegalStateException("StateCollector kind $kind")
        }
    }
}
