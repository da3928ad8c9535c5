/*
 * Publishes whether Bluetooth is on, and listens only while it has active observers. Activation
 * seeds the value from the adapter and registers a receiver for adapter state changes.
 * Deactivation unregisters that receiver, so each registration is paired with one removal.
 */
package bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData

/**
 * Whether Bluetooth is switched on; follows the adapter state broadcasts while observed.
 */
class BluetoothConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra falls back to ERROR, and STATE_TURNING_ON matches no branch, so both
            // leave the value as it was. TURNING_OFF already reports false.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> postValue(true)
                BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> postValue(false)
            }
        }
    }

    /** The device's Bluetooth adapter. */
    val adapter: BluetoothAdapter
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /** Lets a screen seed the current adapter state before the first broadcast. */
    public override fun setValue(value: Boolean?) {
        super.setValue(value)
    }

    private fun isBluetoothOn(): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // A device without a Bluetooth manager or adapter counts as off.
        return manager?.adapter?.isEnabled == true
    }

    override fun onActive() {
        value = isBluetoothOn()
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}
