/*
 * Drives one Bluetooth LE link through a fixed sequence of states: connecting, service discovery,
 * a characteristic read that prompts bonding, notification registration, an MTU request, then
 * READY. Each step is queued on the DeviceController, and its answer comes back through a small
 * handler object that calls the next method here. Each of those methods first checks that the
 * state still matches and returns if it does not. Every state change goes through setState, which
 * reports it to callbacks.primary, while failures go to callbacks.secondary before the link is
 * torn down. The controller, service map and MTU are cleared on disconnect, so a later connect
 * starts fresh.
 */
package app.constants

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.content.IntentFilter
import app.core.holder.ActionCallback
import app.core.holder.CloseRequest
import app.core.holder.DeviceController
import app.core.holder.ListCacheTask
import app.core.holder.MtuRequest
import app.core.holder.MtuResponse
import app.core.holder.MtulessServiceDiscoveryRequest
import app.core.holder.NotificationRequest
import app.core.holder.PriorityRequest
import app.core.holder.ReadCharacteristicRequest
import app.dispatch.ExperienceConfigApi
import app.gatt.GattDescription
import app.gatt.NotificationSpec
import permissions.MultiTaskLambda
import device.ConnectResult as ConnectionStatus
import java.lang.ref.WeakReference
import java.util.UUID

class GattConnection(context: Context, private val device: BluetoothDevice, internal val description: GattDescription, private val callbacks: GattConnectionCallback) {
    var debugEnabled = false
    /**
     * Set by the owner (LowEnergyDevice) before connect: when true, every attempt asks Android to
     * connect as soon as the device is in range, as a reconnect does.
     */
    var autoConnect = false
    /**
     * Only the application context is kept, and only weakly; once it is gone, connect returns
     * CONNECTION_FAILED and receiver calls are skipped.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context.applicationContext)
    private val bondReceiver = BluetoothEventReceiver(device, ComposeSwitchLambda(this, 0))
    internal var gattClient: DeviceController? = null
    internal var serviceMap: Map<UUID, List<BluetoothGattService>> = emptyMap()
    /** The discovered services by UUID; empty until discovery and after disconnect. */
    val services: Map<UUID, List<BluetoothGattService>>
        get() = serviceMap
    /**
     * 23 is restored on disconnect, and it is also used whenever the MTU answer is missing or not
     * successful.
     */
    private var mtu = 23
    internal var state: GattState = GattState.DISCONNECTED
    private val gattCallback = ExperienceConfigApi(this, 6)

    /**
     * Only DISCONNECTED or DISCONNECTING start a new attempt with a fresh controller; any other
     * state except READY means an attempt is already under way.
     */
    fun connect(autoRetry: Boolean): ConnectionStatus = when (state) {
        GattState.READY -> ConnectionStatus.ALREADY_CONNECTED
        GattState.DISCONNECTED, GattState.DISCONNECTING -> {
            contextRef.get()?.run {
                setState(GattState.CONNECTING)
                DeviceController(device, gattCallback).let { client ->
                    gattClient = client
                    client.debugEnabled = debugEnabled
                    client.checkThread()
                    // The flag passed on is true if either this call or autoConnect asks for it;
                    // for example, connect(false) with autoConnect true still passes true.
                    client.handler.post(ListCacheTask(0, client, this, autoRetry || autoConnect))
                }
                ConnectionStatus.IN_PROGRESS
            } ?: ConnectionStatus.CONNECTION_FAILED
        }
        else -> ConnectionStatus.IN_PROGRESS
    }

    fun disconnect() {
        if (state == GattState.DISCONNECTING || state == GattState.DISCONNECTED) return
        setState(GattState.DISCONNECTING)
        gattClient?.let {
            it.checkThread()
            it.handler.post(CloseRequest(it, 0))
        }
        // These are cleared while the close is still queued, so the step methods stop at their
        // gattClient or state checks.
        gattClient = null
        serviceMap = emptyMap()
        mtu = 23
    }

    /** The link is up (ConnectionStateTask): the services are discovered next, and DiscoveryEventHandler 0 takes the answer. */
    fun onConnected() {
        if (state != GattState.CONNECTING) return
        setState(GattState.DISCOVERING_SERVICE)
        gattClient?.enqueueRequest(MtulessServiceDiscoveryRequest(DiscoveryEventHandler(this, 0)))
    }

    /** The link dropped: before READY the attempt failed; either way the connection is closed. */
    fun onLinkLost() {
        if (state == GattState.DISCONNECTED || state == GattState.DISCONNECTING) return
        if (state == GattState.READY) disconnect() else reportFailure(ConnectionStatus.CONNECTION_FAILED)
    }

    // Reads the pairing characteristic so the device asks for bonding.
    fun induceBonding(retries: Int) {
        // Runs only from discovery or from a pairing retry, and a retry with fewer than 1 retries
        // left stops here; for example, retries 0 while INDUCING_PAIRING returns without action.
        if ((state != GattState.DISCOVERING_SERVICE && state != GattState.INDUCING_PAIRING) || (state == GattState.INDUCING_PAIRING && retries < 1)) return
        setState(GattState.INDUCING_PAIRING)
        val pairingSpec = description.pairingInduction
        val services = serviceMap[pairingSpec.serviceUuid] ?: emptyList()
        if (services.isEmpty()) {
            reportFailure(ConnectionStatus.DEVICE_NOT_COMPATIBLE)
            return
        }
        // Only the first service with the pairing UUID is searched.
        val characteristic = services.first().getCharacteristic(pairingSpec.characteristicUuid)
        if (characteristic == null) {
            reportFailure(ConnectionStatus.DEVICE_NOT_COMPATIBLE)
        } else {
            // The receiver hears bond state changes and pairing requests until setState
            // unregisters it on REGISTERING or DISCONNECTED.
            contextRef.get()?.registerReceiver(bondReceiver, IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED").apply {
                addAction("android.bluetooth.device.action.PAIRING_REQUEST")
            })
            gattClient?.enqueueRequest(ReadCharacteristicRequest(characteristic, DispatchLambda(this, retries, 0)))
        }
    }

    fun reportFailure(status: ConnectionStatus) {
        callbacks.secondary.invoke(status)
        disconnect()
    }

    fun onMtuChanged(callback: ActionCallback) {
        if (state != GattState.MTU) return
        // An answer that is not an MtuResponse, or whose status is not Code0.INSTANCE, falls back
        // to 23.
        mtu = (callback as? MtuResponse)?.takeIf { it.status == Code0.INSTANCE }?.mtu ?: 23
        setState(GattState.READY)
    }

    /**
     * Walks the services that share the spec's service UUID one at a time and enables
     * notifications on each match; the queued callback gets the same iterator, and onDone runs
     * once the iterator is exhausted.
     */
    fun registerCharacteristic(spec: NotificationSpec, services: Iterator<BluetoothGattService>, onDone: MultiTaskLambda) {
        val client = gattClient ?: return
        if (state != GattState.REGISTERING) return
        if (!services.hasNext()) {
            onDone.invoke()
            return
        }
        val characteristic = services.next().getCharacteristic(spec.characteristicUuid)
        if (characteristic == null) {
            // A missing optional characteristic just moves on to the next service.
            if (spec.mandatory) reportFailure(ConnectionStatus.DEVICE_NOT_COMPATIBLE)
            else registerCharacteristic(spec, services, onDone)
        } else {
            client.enqueueRequest(NotificationRequest(characteristic, CaptureLambda(this, spec, services, onDone, 0)))
        }
    }

    fun startRegistration() {
        if (state != GattState.INDUCING_PAIRING && state != GattState.PAIRING) return
        setState(GattState.REGISTERING)
        gattClient?.enqueueRequest(PriorityRequest(ConnectionPriority.HIGH))
        registerServices(description.notifications.iterator() as Iterator<NotificationSpec>, serviceMap)
    }

    /**
     * Recursive walk over the notification specs: a spec whose service is absent fails the
     * connection if it is mandatory and is skipped otherwise. After the last spec, the MTU request
     * is queued and answered through DiscoveryEventHandler 1.
     */
    fun registerServices(iterator: Iterator<NotificationSpec>, map: Map<UUID, List<BluetoothGattService>>) {
        if (state != GattState.REGISTERING) return
        if (iterator.hasNext()) {
            val spec = iterator.next()
            val services = map[spec.serviceUuid]
            if (services?.isNotEmpty() == true) {
                registerCharacteristic(spec, services.iterator(), MultiTaskLambda(this, iterator, map, 1))
            } else {
                if (spec.mandatory) reportFailure(ConnectionStatus.DEVICE_NOT_COMPATIBLE)
                else registerServices(iterator, map)
            }
        } else if (state == GattState.REGISTERING) {
            setState(GattState.MTU)
            gattClient?.enqueueRequest(MtuRequest(DiscoveryEventHandler(this, 1)))
        }
    }

    fun setState(newState: GattState) {
        state = newState
        callbacks.primary.invoke(newState.connectionState)
        if (state == GattState.DISCONNECTED || state == GattState.REGISTERING) {
            unregisterBondReceiver()
        }
    }

    fun unregisterBondReceiver() {
        contextRef.get()?.apply {
            // Unregistering a receiver that was never registered throws, so any exception is
            // swallowed; this runs on every REGISTERING and DISCONNECTED change.
            try { unregisterReceiver(bondReceiver) } catch (ignored: Exception) {}
        }
    }
}
