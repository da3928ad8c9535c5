package app.connect

import android.bluetooth.BluetoothDevice
import app.comparators.FilterByIndex
import app.logging.Logger2
import app.rx.SavedDeviceFlatMap
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import com.google.common.util.concurrent.await
import app.ui6.U

/**
 * Tries saved devices that Bluetooth already reports as connected. Every other path ends in
 * startConnectionTask(false).
 */
internal suspend fun DeviceConnectionViewModel.checkSavedDevices(viewModel: DeviceConnectionViewModel) {
    if (com.google.common.util.concurrent.m_2.u(viewModel.sessionTracker, PermissionsGroup.BLUETOOTH)) {
        viewModel.startConnectionTask(false)
    } else {
        val sortedEntries = bv.o_2.R0(bv.o_2.Y0(
            bv.B_2.U(viewModel.devicePreferences.savedDevices()),
            FilterByIndex(4)
        )) as Iterable<*>
        // Keeps only the first element, the address string, of each saved pair.
        val savedAddresses = ArrayList<String>(bv.p_2.d0(sortedEntries, 10)).apply {
            for (entry in sortedEntries) {
                val pair = entry as Pair<*, *>
                add(pair.first as String)
            }
        }
        val connectedDevicesSingle = viewModel.connectedDevicesManager.connectedDevices()
        val connectedDevices = connectedDevicesSingle.await() as Iterable<*>
        val connectedAddresses = ArrayList<String>(bv.p_2.d0(connectedDevices, 10)).apply {
            for (entry in connectedDevices) {
                val device = entry as BluetoothDevice
                // Both lists hold address strings, so saved and connected devices are compared by
                // address text.
                add(device.address)
            }
        }
        val intersection = bv.o_2.B0(connectedAddresses, savedAddresses)
        Logger2.d("checkSavedDevice | saved=" + savedAddresses.size + " btConnected=" + connectedAddresses.size + " intersection=" + intersection.size)
        if (!savedAddresses.isEmpty() && !intersection.isEmpty()) {
            // Dispose any earlier attempt so that two chains never both assign
            // connectionSubscription.
            viewModel.connectionSubscription?.let { Bu.d_2.dispose(it) }
            val addresses = vu.p_2.fromIterable(intersection) // Try each saved device that is connected, one after another
            val firstConnected = addresses.concatMapMaybe(SavedDeviceFlatMap(DeviceCallback(viewModel, 3), 24))
                .firstOrError() // Stop at the first device that connects; fails if none does
            val subscription = firstConnected.U(
                DeviceCallback(viewModel, 4),
                DeviceCallback(viewModel, 5)
            )
            // Registered with the view model for cleanup, and stored so that the next check can
            // dispose it.
            viewModel.addDisposable(subscription)
            viewModel.connectionSubscription = subscription
        } else {
            // Also reached when addresses were saved but none of them is currently connected.
            Logger2.error("No existing device found.")
            viewModel.startConnectionTask(false)
        }
    }
}
