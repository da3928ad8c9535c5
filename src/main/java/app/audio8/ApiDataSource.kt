package app.audio8

import app.luna2.invokeMediaCommand
import control.ControlAction

/**
 * The assistant's media-key path to the connected headset: a media command (play/pause, next,
 * previous, volume) goes to the device's CommandController (app.luna2.invokeMediaCommand). The
 * user and device ids identify the session asking; the headset command itself does not need them.
 */
class ApiDataSource {

    suspend fun invokeMediaCommand(userId: String?, deviceId: Any?, command: ControlAction) {
        invokeMediaCommand(command)
    }
}
