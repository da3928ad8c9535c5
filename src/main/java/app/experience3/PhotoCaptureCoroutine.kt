/*
 * Sends a take-photo command through the current controller when invoked as a suspend function of
 * a coroutine scope, after first touching the state holder's data source.
 */
package app.experience3

import control.ControlAction
import kotlinx.coroutines.CoroutineScope
import upgrade.UpgradeStateMachine

class PhotoCaptureCoroutine(private val stateHolder: UpgradeStateMachine): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Resolves the lazily created data source before the command is sent
        stateHolder.deviceConnector.value.dataSource
        // Fails with IllegalStateException while the holder has no controller, so no action is
        // dispatched before initialization.
        val controller = ControllerHolder.current().controller ?: throw IllegalStateException("Not initialized! Call initialize() first")
        controller.dispatchAction(ControlAction.TAKE_PHOTO)
    }
}
