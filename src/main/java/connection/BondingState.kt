package connection

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * The device's bond state (BluetoothDevice.BOND_NONE / BOND_BONDING / BOND_BONDED), emitted at
 * once and again on each change; polled every 100 ms (as waitForBond does), so no broadcast
 * receiver or Context is needed. Runs until the collector stops.
 */
val BluetoothDevice.bondingState: Flow<Int>
    get() = flow {
        while (true) {
            emit(bondState)
            delay(100)
        }
    }.distinctUntilChanged()
