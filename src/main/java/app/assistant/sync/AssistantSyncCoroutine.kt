/*
 * Dispatches the assistant action through the device's command controller, and returns null
 * instead when the device exposes no controller of that type.
 */
package app.assistant.sync

import control.CommandController
import control.ControlAction

suspend fun AssistantSyncCoroutine(params: AssistantSyncParams): Unit? {
    val controller =
        params.appKitCore.getDevice().features[CommandController::class.java] as? CommandController
            ?: return null
    controller.dispatchAction(ControlAction.ASSISTANT)
    return Unit
}
