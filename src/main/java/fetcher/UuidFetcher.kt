package fetcher

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.ParcelUuid

/**
 * Fetches the service UUIDs of [targetDevice] over SDP. The ACTION_UUID broadcast is received by
 * app.constants.BluetoothEventReceiver (kind 2), which hands the UUIDs back through
 * [deliverUuids] while [waitingForUuids] is set; [onUuids] gets them.
 */
class UuidFetcher(private val onUuids: (Context, BluetoothDevice, Array<ParcelUuid>) -> Unit) {

    @Volatile
    var waitingForUuids: Boolean = false

    @Volatile
    var targetDevice: BluetoothDevice? = null

    /** Starts the SDP query for [device]; false when Android refused to start it. */
    @Suppress("MissingPermission")
    fun fetch(device: BluetoothDevice): Boolean {
        targetDevice = device
        waitingForUuids = true
        val started = device.fetchUuidsWithSdp()
        if (!started) waitingForUuids = false
        return started
    }

    fun deliverUuids(context: Context, device: BluetoothDevice, uuids: Array<ParcelUuid>) {
        onUuids(context, device, uuids)
    }
}
