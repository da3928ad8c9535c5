package com.rentenia.sdk.android.testing

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.os.Looper
import android.os.ParcelUuid
import com.rentenia.sdk.android.Rentenia
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.bluetooth.ScanOptions
import com.rentenia.sdk.android.bluetooth.ScanResult
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import com.rentenia.sdk.android.headset.RpcHeadset
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * As SdkCallerExampleTest: the host's part (Bluetooth on, the headset at [address] bonded and
 * connected with [config]'s SDP UUIDs, the setting earbuds.headset.rpc naming it), then the
 * caller's (Rentenia.init, startDevice, connect). Returns the API and the headset stand-in.
 * With [scan] the headset also advertises (its advertisement a result of the phone's BLE scanner) and the
 * caller starts the device that its scan for [config] finds.
 * Needs Robolectric with [ShadowDexFile]; the caller clears the setting.
 */
@JvmOverloads
fun startAsCaller(address: String, config: DeviceConfig, scan: Boolean = false): Pair<Api, RpcHeadset> {
    System.setProperty(RpcHeadset.PROPERTY, address)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
    val device = adapter.getRemoteDevice(address)
    shadowOf(device).apply {
        setName(config.model.modelNames.first())
        setBondState(BluetoothDevice.BOND_BONDED)
        setUuids(config.services.serviceList.map { ParcelUuid(it.service) }.toTypedArray())
        setFetchUuidsWithSdpResult(true)
    }
    // The headset there plays [config] (where configs share its name, the host says which headset it is).
    RpcHeadset.of(device, config)
    val headsetProfile = Shadow.newInstanceOf(BluetoothHeadset::class.java)
    shadowOf(headsetProfile).addConnectedDevice(device)
    shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile)
    shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))

    val sdk = Rentenia(app)
    sdk.init().await()
    val found = if (!scan) device else {
        val advertisement = ScanRecord.parseFromBytes(RpcHeadset.of(device).advertisement())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(android.bluetooth.le.ScanResult(device, advertisement, -50, 0L))
        sdk.startScan(ScanOptions.DeviceConfigs(listOf(config))).ofType(ScanResult.SupportedDevice::class.java).firstOrError().await().bluetoothDevice
    }
    val interactor = sdk.startDevice(found, config).await()
    interactor.connect().await()
    startedAsCaller[address] = interactor
    return interactor.api to RpcHeadset.of(device)
}

/** The device that [startAsCaller] started at each address: its api is the one the SDK has open now (opened again after a drop). */
val startedAsCaller = ConcurrentHashMap<String, DeviceInteractor>()

/**
 * After a reset, which has the SDK forget the device (unbonded) while the headset restarts: waits, the main looper running, until the
 * headset is back (its restart takes two seconds), then starts it again as [startAsCaller] does (bonded again, as the user pairs it).
 */
fun startAgainAfterAReset(address: String, config: DeviceConfig): Pair<Api, RpcHeadset> {
    val back = System.currentTimeMillis() + 2500
    while (System.currentTimeMillis() < back) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return startAsCaller(address, config, scan = true)
}

/** Waits for the result while the main looper runs what the SDK posts to it. */
fun <T : Any> Single<T>.await(): T {
    val observer = test()
    var waited = 0
    while (!observer.await(20, TimeUnit.MILLISECONDS) && waited++ < 1500) shadowOf(Looper.getMainLooper()).idle()
    return observer.assertNoErrors().values().single()
}

fun Completable.await() = toSingleDefault(Unit).await()

/** The voice states the caller hears while it starts and stops its voice stream, again till the SDK, which subscribes on its own thread, hears both. */
fun Api.voiceStatesOfAStreamStartedAndStopped(): List<VoiceStreamState> {
    val states = voice.observeVoiceState().test()
    var tries = 0
    while (states.values().let { it.lastOrNull() != VoiceStreamState.DEACTIVATED || VoiceStreamState.ACTIVATED !in it } && tries++ < 50) {
        voice.startStream().await()
        voice.stopStream().await()
        shadowOf(Looper.getMainLooper()).idle()
    }
    return states.assertNoErrors().values()
}
