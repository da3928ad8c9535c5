package app.setup

import app.holder2.DeviceManager

/**
 * Told when a device manager has been set up in a scope.
 */
fun interface SetupListener {
    fun onSetup(scope: Any?, manager: DeviceManager?)
}
