package shortcuts2

import app.di12.AppContainer
import control.CommandController
import control.ControlAction

class MediaSupportChecker(
    private val repository: ShortcutsRepository,
    private val mediaType: ControlAction
) {

    // Returns null when no command controller is registered.
    suspend fun check() : Unit? {

        // Delegates dispatch to the command controller when available.
        val commandController = AppContainer.current().services[CommandController::class.java] as? CommandController
            ?: return null
        // A non-null result means applyAction returned without throwing.
        commandController.dispatchAction(mediaType)
        return Unit
    }
}
