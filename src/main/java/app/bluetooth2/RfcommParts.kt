package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.os.ParcelUuid
import android.util.Log
import app.channel.ChannelReader
import app.channel.ChannelWriter
import app.client.ClientCallback
import app.dispatch3.Dispatcher
import app.link.ConnectionState2
import device.ConnectResult
import java.io.IOException

/** The device's Bluetooth adapter (RfcommClient imports it as ComposeUtils). */
object BluetoothAdapters {
    /** The adapter of [context]'s Bluetooth service, or the default adapter without a context. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getBluetoothAdapter(context: Context?): BluetoothAdapter? =
        if (context == null) BluetoothAdapter.getDefaultAdapter()
        else (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
}

/**
 * An open RFCOMM link of a client (RfcommClient.session): [primary] writes to the device,
 * [secondary] reads from it.
 */
class RfcommSession(
    private val socket: BluetoothSocket,
    val primary: ChannelWriter,
    val secondary: ChannelReader,
) {
    /** Stops reading and closes the socket. */
    fun cancelConnection() {
        secondary.interrupt()
        try {
            socket.close()
        } catch (e: IOException) {
            // Already closed.
        }
    }
}

/**
 * Takes the outcome of a client's ConnectThread: a connected socket becomes the client's session
 * (reader started) and the client CONNECTED; a failure sets it DISCONNECTED and tells [callback].
 * An outcome that comes after the attempt was given up (state no longer CONNECTING) is dropped.
 */
class AcceptHandler(private val client: RfcommClient, private val callback: ClientCallback?) {

    fun onConnected(socket: BluetoothSocket) {
        if (client.state != ConnectionState2.CONNECTING) {
            try {
                socket.close()
            } catch (e: IOException) {
                // Already closed.
            }
            return
        }
        val reader = ChannelReader(socket.inputStream, { client.onDataReceived(it) }, { client.disconnect() })
        client.session = RfcommSession(socket, ChannelWriter(socket.outputStream), reader)
        reader.start()
        client.setState(ConnectionState2.CONNECTED)
    }

    fun onConnectionFailed() {
        if (client.state != ConnectionState2.CONNECTING) return
        client.connectThread = null
        client.setState(ConnectionState2.DISCONNECTED)
        callback?.onConnectionError(ConnectResult.CONNECTION_FAILED)
    }
}

/** Gives up a connection attempt of [client] that is still CONNECTING, and tells [callback]. */
class TimeoutHandler(private val client: RfcommClient, private val callback: ClientCallback?) : Runnable {
    override fun run() {
        if (client.state == ConnectionState2.CONNECTING) {
            client.disconnect()
            callback?.onConnectionError(ConnectResult.TIME_OUT)
        }
    }
}

/**
 * Connects a client to [device] with the UUID the device offers (RfcommClient imports it as
 * MultiTypeHolder): [connector] is the client's Dispatcher, its primary the client's callback and
 * its secondary the client.
 */
class UuidFetcher(val connector: Dispatcher, val device: BluetoothDevice?) {

    /** True while an SDP query for the device's UUIDs runs. */
    @Volatile
    var isFetchingUuids: Boolean = false

    /**
     * The UUID tried is the client's own, else PRIMARY if the device lists it, else SECONDARY if
     * it lists it, else DEFAULT. Without an adapter the callback gets NO_BLUETOOTH.
     */
    fun connect(context: Context, device: BluetoothDevice, uuids: Array<ParcelUuid>) {
        val listed = uuids.map { it.uuid }
        val adapter = BluetoothAdapters.getBluetoothAdapter(context)
        if (adapter == null) {
            (connector.primary as ClientCallback?)?.onConnectionError(ConnectResult.NO_BLUETOOTH)
            return
        }
        val client = connector.secondary as RfcommClient
        val uuid = client.remoteUuid
            ?: BluetoothUuids.PRIMARY_UUID.takeIf { it in listed }
            ?: BluetoothUuids.SECONDARY_UUID.takeIf { it in listed }
            ?: BluetoothUuids.DEFAULT_UUID
        client.connectDevice(adapter, device, uuid)
    }
}

/**
 * Fetches the device's UUIDs and connects (RfcommClient imports it as DispatchTask, kind 10):
 * known UUIDs connect at once; else an SDP query is made and the connection starts when its
 * result arrives as a broadcast.
 */
class FetchUuidAndConnectTask(val kind: Int, val fetcher: UuidFetcher, val context: Context) : Runnable {

    @Suppress("DEPRECATION", "MissingPermission")
    override fun run() {
        val device = fetcher.device as BluetoothDevice
        val uuids = device.uuids
        if (uuids != null) {
            fetcher.connect(context, device, uuids)
            return
        }
        Log.i("UuidFetcher", "[fetchUuidAndConnect] No UUIDs found, starting procedure to fetch UUIDs with SDP.")
        fetcher.isFetchingUuids = true
        // A running discovery slows down other Bluetooth operations, so it is cancelled first.
        BluetoothAdapters.getBluetoothAdapter(context)?.cancelDiscovery()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                val found = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (found?.address != device.address) return
                context.unregisterReceiver(this)
                fetcher.isFetchingUuids = false
                val extra = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID)
                fetcher.connect(context, device, extra?.filterIsInstance<ParcelUuid>()?.toTypedArray() ?: emptyArray())
            }
        }
        context.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_UUID))
        if (!device.fetchUuidsWithSdp()) {
            context.unregisterReceiver(receiver)
            fetcher.isFetchingUuids = false
            fetcher.connect(context, device, emptyArray())
        }
    }
}
