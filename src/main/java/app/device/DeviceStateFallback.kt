/*
 * Turns an upstream failure into a device state, either logging the error and clearing the device
 * name or returning the captured state unchanged.
 */
package app.device

import app.mapper.Mapper2
import app.levels.DeviceState
import app.logging.Logger2

class DeviceStateFallback(
    private val deviceState: DeviceState,
) : Mapper2<Throwable, DeviceState> {

    override fun apply(t: Throwable): DeviceState {
        Logger2.instance.errorWithCause("DeviceState | get device name error. Device name = null.", t)
        // The copy keeps every other field of the captured state.
        return deviceState.copy(deviceName = null)
    }
}

/** Returns the given device state unchanged when the upstream fails. */
class DeviceStateKeeper(
    private val deviceState: DeviceState,
) : Mapper2<Throwable, DeviceState> {

    override fun apply(t: Throwable): DeviceState {
        return deviceState
    }
}
