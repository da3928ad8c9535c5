/*
 * Pushes one control action to a destination through the device controller taken from
 * DeviceRepository's data source.
 */
package app.device7

import control.ControlAction
import control.Destination
import provider.ControllerProvider

class SyncConfigJob(
    private val repository: DeviceRepository,
    private val settingsSource: Destination,
    private val deviceSource: ControlAction,
) {
    /**
     * Like getDeviceMap, this needs the data source to be a ControllerProvider. It runs on the
     * caller's dispatcher.
     */
    suspend fun run() {
        val controller = (repository.renteniaDeviceDataSource as ControllerProvider).controller()
        controller.handleAction(
            destination = settingsSource,
            action = deviceSource,
        )
    }
}
