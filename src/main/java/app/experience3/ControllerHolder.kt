package app.experience3

import app.di12.AppContainer
import control.CommandController

/**
 * Gives the remote-selfie experience and the music-app tap the touch-command controller of the
 * connected device (the CommandController among its capabilities, where a connect's bind puts the
 * headset's and remote selfie's set-up finds it), through which the photo action is dispatched.
 */
class ControllerHolder private constructor() {

    /** The connected device's command controller, or null while none is registered. */
    val controller: CommandController?
        get() = AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController

    companion object {
        private val shared = ControllerHolder()

        @JvmStatic
        fun current(): ControllerHolder = shared
    }
}
