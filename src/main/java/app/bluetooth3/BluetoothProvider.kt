/*
 * Supplies Bluetooth objects from another supplier: with type 0 it must yield the system manager,
 * and the manager's adapter is returned; with any other type it must yield an adapter, and the
 * adapter's LE scanner is returned.
 */
package app.bluetooth3

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import di.core.Supplier
import com.rentenia.sdk.android.di.modules.BluetoothModule

// Supplies the Bluetooth adapter (type 0) or the adapter's LE scanner (any other type).
internal class BluetoothProvider(
    val module: BluetoothModule,
    val provider: Supplier<*>,
    val type: Int
) : Supplier<Any?> {
    override fun get(): Any? {
        when(type) {
            0 -> {
                val bluetoothManager = provider.get() as BluetoothManager
                val adapter: BluetoothAdapter = bluetoothManager.adapter
                return adapter
            }
            else -> {
                val adapter = provider.get() as BluetoothAdapter
                // The scanner is nullable, so callers of this supplier must handle null.
                val scanner: BluetoothLeScanner? = adapter.bluetoothLeScanner
                return scanner
            }
        }
    }
}
