/*
 * Holds the steps of a scan in which a found device is started through the repository's device
 * provider, choosing the step by an integer mode fixed at construction. Modes 0 and 2 return an
 * Observable that emits the paired device, or completes empty when starting fails; mode 1 and any
 * other mode finish the scan with the collected configs. Mode 2 also stops the running scan and
 * builds mode 1 and mode 3 instances as its success and error hooks, so the scan is completed
 * either way.
 */
package app.scan

import android.bluetooth.BluetoothDevice
import app.device.DeviceRepository
import app.logging.Logger2
import app.device.deviceProvider
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

class ScanStepFunction(
    private val scanner: DeviceScanner,
    private val devices: ArrayList<DeviceConfig>,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val bluetoothDevice = value as BluetoothDevice
            Logger2.instance.debug("Scan | try paired device: ${bluetoothDevice.address}")
            // The repository is cast to DeviceRepository, so any other repository type throws
            // ClassCastException.
            val repository = scanner.repository as DeviceRepository
            val onError = { error: Throwable -> Logger2.instance.warnWithCause("Scan | try paired device error: ${bluetoothDevice.address}", error) }
            val mapper = ScanResultMapper(scanner, 2)
            // The error is logged and then swallowed by resuming with an empty Observable, so one
            // failed device does not end the outer stream.
            repository.deviceProvider.startDevice(bluetoothDevice, devices)
                .toObservable()
                .doOnError { onError(it) }
                .onErrorResumeWith(Observable.empty())
                .map { mapper(it)!! }
        }

        1 -> {
            scanner.completeScan(devices)
            Unit
        }

        2 -> {
            val bluetoothDevice = value as BluetoothDevice
            Logger2.instance.debug("Scan | Dispose scan, found: ${bluetoothDevice.address}")
            // The scan is disposed before the device is started, so no further results arrive
            // during the connection; a null disposable is skipped.
            scanner.scanDisposable?.dispose()
            val repository = scanner.repository as DeviceRepository
            val onSuccess = ScanStepFunction(scanner, devices, 1)
            val onError = ScanStepFunction(scanner, devices, 3)
            val mapper = ScanResultMapper(scanner, 1)
            // Success and error both reach completeScan through the hooks before the error is
            // swallowed, so the scan ends whichever way the start goes.
            repository.deviceProvider.startDevice(bluetoothDevice, devices)
                .doOnSuccess { onSuccess(it) }
                .doOnError { onError(it) }
                .toObservable()
                .onErrorResumeWith(Observable.empty())
                .map { mapper(it)!! }
        }

        else -> {
            scanner.completeScan(devices)
            Unit
        }
    }
}
