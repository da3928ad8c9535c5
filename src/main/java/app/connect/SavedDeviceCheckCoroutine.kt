/*
 * Tries to reconnect to a saved device that Bluetooth already reports as connected. Without
 * Bluetooth permission it goes straight to startConnectionTask(false). Otherwise saved addresses
 * are intersected with connected ones, and each match is tried in turn through DeviceCallback kind
 * 3. The first success goes to kind 5 and total failure goes to kind 4.
 */
package app.connect

import android.bluetooth.BluetoothDevice
import app.logging.Logger2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import kotlinx.coroutines.rx3.await

internal suspend fun DeviceConnectionViewModel.checkSavedDevices(viewModel: DeviceConnectionViewModel) {
    if (viewModel.componentFactory.isPermissionMissing(PermissionsGroup.BLUETOOTH)) {
        viewModel.startConnectionTask(false)
    } else {
        // Entries are pairs of an address and a value, and sorting by that value, highest first,
        // sets the order in which addresses are tried.
        val sortedEntries = viewModel.devicePreferences.loadPreviouslyConnectedDevices().toList()
            .sortedByDescending { it.second } as Iterable<*>
        val savedAddresses = ArrayList<String>().apply {
            for (entry in sortedEntries) {
                val pair = entry as Pair<*, *>
                add(pair.first as String)
            }
        }
        val connectedDevicesSingle = viewModel.connectedDevicesManager.connectedDevices()
        val connectedDevices = connectedDevicesSingle.await() as Iterable<*>
        val connectedAddresses = ArrayList<String>().apply {
            for (entry in connectedDevices) {
                val device = entry as BluetoothDevice
                add(device.address)
            }
        }
        // intersect keeps the order of savedAddresses and drops duplicates, so saved [A, B, C]
        // with connected {C, A} gives [A, C].
        val intersection = savedAddresses.intersect(connectedAddresses.toSet())
        Logger2.d("checkSavedDevice | saved=" + savedAddresses.size + " btConnected=" + connectedAddresses.size + " intersection=" + intersection.size)
        if (!savedAddresses.isEmpty() && !intersection.isEmpty()) {
            // Any earlier chain is disposed first so it does not run beside the new one.
            viewModel.connectionSubscription?.let { it.dispose() }
            val addresses = Observable.fromIterable(intersection) // Try each saved device that is connected, one after another
            val firstConnected = addresses.concatMapMaybe { DeviceCallback(viewModel, 3)(it) as Maybe<Boolean> }
                .firstOrError() // Stop at the first device that connects; fails if none does
            val subscription = firstConnected.subscribe(
                { DeviceCallback(viewModel, 5)(it) },
                { DeviceCallback(viewModel, 4)(it) }
            )
            // The subscription is kept in both the composite and connectionSubscription, the
            // latter so a later call can dispose it.
            viewModel.compositeDisposable().add(subscription)
            viewModel.connectionSubscription = subscription
        } else {
            // This branch runs when no saved address is currently connected, including when
            // nothing was saved.
            Logger2.error("No existing device found.")
            viewModel.startConnectionTask(false)
        }
    }
}
