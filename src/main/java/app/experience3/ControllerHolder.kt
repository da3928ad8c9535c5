package app.experience3

import app.di12.AppContainer
import control.CommandController

/**
 * Gives the remote-selfie experience the touch-command controller of the connected device (the
 * CommandController registered in the device's service registry), through which the photo
 * action is dispatched.
 */
class ControllerHolder private constructor() {

    /** The connected device's command controller, or null while none is registered. */
    val controller: CommandController?
        get() = AppContainer.manager.getServiceRegistry().services[CommandController::class.java] as? CommandController

    companion object {
        private val shared = ControllerHolder()

        @JvmStatic
        fun current(): ControllerHolder = shared
    }
}
