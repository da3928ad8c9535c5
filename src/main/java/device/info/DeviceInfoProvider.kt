/*
 * Builds the manufacturer, model and firmware number record for the current BLE device, reading
 * the firmware number on the injected dispatcher.
 */
package device.info

import app.coroutines.CoroutineDispatchers
import app.di12.AppContainer
import app.dispatchers.DefaultCoroutineDispatchers
import device.model.PackageInfo2
import errors.MissingManufacturerException
import events2.PlaybackMetadata
import kotlinx.coroutines.withContext

class DeviceInfoProvider(
    val coroutineAwaitConfig: PlaybackMetadata?,
    val coroutineDispatchers: CoroutineDispatchers
) {

    suspend fun loadDeviceInfo(): PackageInfo2 {
        val device = ble.DeviceBleManager.getInstance()
        val deviceInfo = device.device.getDeviceInfo()
        // A missing manufacturer aborts the whole load with MissingManufacturerException.
        val manufacturer = deviceInfo.manufacturer
            ?: throw MissingManufacturerException("Missing manufacturer information!")

        // The cast requires the DefaultCoroutineDispatchers implementation, and an absent firmware
        // number becomes an empty string.
        val firmwareNumber = withContext((coroutineDispatchers as DefaultCoroutineDispatchers).dispatcher) {
            FirmwareNumberFetcher.fetchFirmwareNumber(device)
        } ?: ""
        // Guest devices report the fixed model guestuser.
        val model = if (device.device is app.guest.GuestDevice) "guestuser" else deviceInfo.model
        return PackageInfo2(manufacturer, model, firmwareNumber)
    }
}
