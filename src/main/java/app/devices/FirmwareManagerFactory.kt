package app.devices

import app.device7.ConfigRepository
import app.device7.DeviceRepository
import app.touchdata.TouchEventManager
import datasource.ConfigDataSource
import datasource.DeviceDataSource2
import dispatchers.CoroutineDispatchers

/**
 * The providers of the touch-control locator that read its other entries, by kind: 8 (the
 * component's getDeviceManager) and 6 are the configuration repository over the properties source
 * (TouchControlsLoader reads kind 6 as app.device7.ConfigRepository), 1 the headset's touch-control
 * repository over the device data source (the one whose command cache the experience clears), 2
 * the router of touch-control events. The other kinds' lazies are never read and nothing shows
 * what they build.
 */
class FirmwareManagerFactory(
    private val locator: DeviceServiceLocator,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6, 8 -> ConfigRepository(locator.settingsLazy.value as ConfigDataSource)
        1 -> DeviceRepository(locator.configLazy.value as CoroutineDispatchers, locator.deviceLazy.value as DeviceDataSource2)
        2 -> TouchEventRouter(locator.bluetoothLazy.value as TouchEventManager)
        else -> throw IllegalStateException("DeviceServiceLocator: no product is known for kind $kind")
    }
}
