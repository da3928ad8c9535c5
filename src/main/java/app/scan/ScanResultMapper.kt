/*
 * Turns scan and pairing values into device records and feeds them to a DeviceScanner, choosing
 * the step by an integer mode fixed at construction. Mode 0 builds a DeviceInfoRecord from a
 * ScanResult, modes 1 and 2 turn a DeviceInteractor's device into a paired device, and mode 3 and
 * any other mode add a record to the scanner, differing only in their log text.
 */
package app.scan

import app.device.model.mapDeviceModel
import app.logging.Logger2
import app.scan.model.DeviceInfoRecord
import com.rentenia.sdk.android.bluetooth.ScanResult
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor

class ScanResultMapper(
    private val scanner: DeviceScanner,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val result = value as ScanResult
            // An OtherDevice result is rejected by throwing, so only supported results are mapped
            // into records.
            if (result is ScanResult.OtherDevice) {
                throw IllegalArgumentException()
            }
            // The scanner supplies the stored name as first and the paired flag as second; the
            // name may be null.
            val info = scanner.mergeDeviceInfo(result.bluetoothDevice)
            var name = info.first
            val isPaired = info.second
            // Only a SupportedDevice carries the deviceConfig read below, so any other result
            // throws here.
            if (result !is ScanResult.SupportedDevice) {
                throw IllegalArgumentException()
            }
            val address: String = result.bluetoothDevice.address
            if (name == null) {
                // No stored name, derive one from the advertised model
                name = scanner.nameResolver.getDeviceDisplayName(mapDeviceModel(result.deviceConfig.model), result.bluetoothDevice)
            }
            // For example, a supported device with no stored name gets a record holding its
            // address, the name resolved from its model, and the paired flag from the scanner.
            DeviceInfoRecord(address, name, isPaired)
        }

        1 -> {
            val interactor = value as DeviceInteractor
            scanner.toPairedDevice(interactor.device)
        }

        // Same result as mode 1, with a success log added.
        2 -> {
            val interactor = value as DeviceInteractor
            Logger2.instance.debug("Scan | try paired device success.")
            scanner.toPairedDevice(interactor.device)
        }

        3 -> {
            val record = value as DeviceInfoRecord
            Logger2.instance.debug("Scan | observe connected new connected: ${record.address}, ${record.name}")
            scanner.addDevice(record)
            Unit
        }

        else -> {
            val record = value as DeviceInfoRecord
            Logger2.instance.debug("Scan | scan new found: [${record.address}, ${record.name}]")
            scanner.addDevice(record)
            Unit
        }
    }
}
