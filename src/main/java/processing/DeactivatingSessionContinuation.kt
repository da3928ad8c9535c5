package processing

import app.coroutines2.TestFlowEvent
import app.logging.Logger

/**
 * The stop step of the processing session (deactivateSession): emits [DeactivatingState] and
 * leaves no session, so [ActiveSessionExecutor] clears the active one. The last argument is the
 * compiled form's continuation slot and is not used.
 */
class DeactivatingSessionContinuation(
    private val owner: ProcessingRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) {
    suspend operator fun invoke(emit: (Any) -> Unit): TestFlowEvent? {
        emit(DeactivatingState)
        Logger.log(owner.logger.tag, 4, "Deactivating ProcessingSession", null)
        return null
    }
}
