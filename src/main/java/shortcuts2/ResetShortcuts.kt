package shortcuts2

import control.CommandController
import app.di12.AppContainer
import app.dispatchers.DefaultCoroutineDispatchers
import kotlinx.coroutines.withContext

internal class ResetShortcuts(
    private val repository: ShortcutsRepository,
    private val deviceId: String
) {

    suspend operator fun invoke() {
        // The reset happens before the reload, so AssignmentLoader reads the already reset touch
        // controls.
        repository.touchControlsDao.resetTouchControls(deviceId = deviceId)

        // the command controller is optional and may not be registered
        (AppContainer.get().services[CommandController::class.java] as? CommandController)?.process()

        // The shortcuts component's dispatchers (its appScope, as DependencyFactory reads them).
        withContext((repository.dispatchers as DefaultCoroutineDispatchers).dispatcher) {
            AssignmentLoader(
                repository = repository,
                deviceId = deviceId
            )()
        }
    }
}
