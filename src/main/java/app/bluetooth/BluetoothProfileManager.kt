package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import java.util.concurrent.ConcurrentHashMap

/**
 * The headsets that Android reports as connected through an audio profile (A2DP or headset).
 * Results of each query are kept, so [isDeviceConnected] answers from the last query.
 */
class BluetoothProfileManager(private val context: Context) {

    private val connected = ConcurrentHashMap.newKeySet<String>()

    private val adapter: BluetoothAdapter?
        get() = context.getSystemService(BluetoothManager::class.java)?.adapter

    /** Whether [device] was connected through an audio profile at the last query. */
    fun isDeviceConnected(device: BluetoothDevice): Boolean = device.address in connected

    /**
     * The devices connected through the A2DP or headset profile. Without Bluetooth, or without
     * the permission to see connected devices, the list is empty.
     */
    fun connectedDevices(): Single<List<BluetoothDevice>> = Single.zip(
        profileDevices(BluetoothProfile.A2DP),
        profileDevices(BluetoothProfile.HEADSET),
    ) { a2dp, headset -> (a2dp + headset).distinctBy { it.address } }
        .doOnSuccess { devices ->
            connected.clear()
            devices.forEach { connected.add(it.address) }
        }

    /** The connected headsets, as the scanner lists them (same as [connectedDevices]). */
    fun getDevices(): Single<List<BluetoothDevice>> = connectedDevices()

    /** Refreshes the connected devices of the audio profiles. */
    fun connectProfiles(): Completable = connectedDevices().ignoreElement()

    /** Suspends until a device is connected through an audio profile, checking once a second. */
    suspend fun awaitConnection(): BluetoothDevice {
        while (true) {
            val devices = connectedDevices().await()
            if (devices.isNotEmpty()) return devices.first()
            delay(POLL_INTERVAL_MS)
        }
    }

    /** Same as [awaitConnection]. */
    suspend fun awaitConnected(): BluetoothDevice = awaitConnection()

    private fun profileDevices(profile: Int): Single<List<BluetoothDevice>> = Single.create { emitter ->
        val bluetooth = adapter
        if (bluetooth == null || !bluetooth.isEnabled) {
            emitter.onSuccess(emptyList())
            return@create
        }
        val listener = object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(id: Int, proxy: BluetoothProfile) {
                val devices = try {
                    proxy.connectedDevices
                } catch (e: SecurityException) {
                    emptyList()
                }
                bluetooth.closeProfileProxy(id, proxy)
                emitter.onSuccess(devices)
            }

            override fun onServiceDisconnected(id: Int) {
                emitter.onSuccess(emptyList())
            }
        }
        try {
            if (!bluetooth.getProfileProxy(context, listener, profile)) emitter.onSuccess(emptyList())
        } catch (e: SecurityException) {
            emitter.onSuccess(emptyList())
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 1000L
    }
}
