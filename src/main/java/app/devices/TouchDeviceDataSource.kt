package app.devices

import app.di12.AppContainer
import control.CommandController
import datasource.DeviceDataSource2
import provider.ControllerProvider

/**
 * The touch-control device data source: the connected headset's CommandController, as the kit
 * registers it among the device's capabilities (the way app.media3.FeatureHost reads it). Fails
 * while no headset with touch controls is connected.
 */
class TouchDeviceDataSource : DeviceDataSource2, ControllerProvider {
    override fun controller(): CommandController =
        AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? CommandController
            ?: throw IllegalStateException("No touch controls: no headset with a CommandController is connected")
}
