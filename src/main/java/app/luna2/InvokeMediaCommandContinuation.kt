/*
 * Logs a control action and hands it to the registered CommandController; if the registry has
 * none, the action is silently dropped.
 */
package app.luna2

import app.di12.AppContainer
import app.logging.Logger2
import control.CommandController
import control.ControlAction

internal suspend fun invokeMediaCommand(command: ControlAction) {
   Logger2.debug("LNA | invokeMediaCommand | Command: $command")

   val commandController: CommandController =
      AppContainer.registry().services[CommandController::class.java] as? CommandController
         ?: return
   commandController.dispatchAction(command)
}
