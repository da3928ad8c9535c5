package app.setup

import app.holder2.DeviceManager

/**
 * Deferred setup of a device manager in `scope`: run once (it is the initializer of a lazy), it
 * tells `listener` and returns the manager. `kind` tells which setup asked for it.
 */
class SetupInitializer(
    private val scope: Any?,
    private val manager: DeviceManager?,
    private val listener: SetupListener?,
    private val kind: Int
) : () -> DeviceManager? {
    override fun invoke(): DeviceManager? {
        listener?.onSetup(scope, manager)
        return manager
    }
}
