/*
 * Drives the SDK end to end through its public entry points against an RPC headset that the
 * earbuds.headset.rpc system property ties to one address. Robolectric's Bluetooth shadows are
 * first set up so the device looks powered, bonded and connected. Then Rentenia is initialised,
 * the device is started and connected, and device info, noise control, equalizer and latency are
 * used through interactor.api. Every Rx call is resolved with the private await helpers, which run
 * the main looper while they wait so that work the SDK posts there can finish.
 */
package com.rentenia.sdk.android

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import android.os.ParcelUuid
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.device.config.Demo
import com.rentenia.sdk.android.testing.ShadowDexFile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.util.concurrent.TimeUnit

/**
 * The SDK as a caller uses it (M1-M4 and the latency mode of M24's facade), against the RPC headset
 * stand-in (stubs/com/rentenia/sdk/android/headset) that the setting earbuds.headset.rpc puts at
 * this address. The test does only the host's part: Bluetooth on, the headset bonded and connected,
 * its SDP UUIDs those of the config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SdkCallerExampleTest {
    private val address = "00:11:22:33:44:58"
    private val config = Demo.CONFIG_WUQI_DEMO // every feature over BOS_RPC, none over a chip vendor's link

    /**
     * Clearing the property after each test keeps a later test in the same JVM from routing that
     * address to the RPC headset.
     */
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun readsAndSetsTheHeadsetOverTheSdksRpcTransport() {
        // Set first, before the SDK is created or started.
        System.setProperty("earbuds.headset.rpc", address)
        val app = RuntimeEnvironment.getApplication()
        // Grants the runtime Bluetooth permissions up front, since Robolectric starts with them
        // not granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).apply {
            // Name, bond state and SDP UUIDs all come from the config, so the device presents
            // itself as the config describes it.
            setName(config.model.modelNames.first())
            setBondState(BluetoothDevice.BOND_BONDED)
            // One ParcelUuid per service in the config's service list;
            // setFetchUuidsWithSdpResult(true) makes an SDP fetch report success.
            setUuids(config.services.serviceList.map { ParcelUuid(it.service) }.toTypedArray())
            setFetchUuidsWithSdpResult(true)
        }
        // Only the HEADSET proxy lists the device as connected; the A2DP proxy is supplied with no
        // connected device.
        val headsetProfile = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        shadowOf(headsetProfile).addConnectedDevice(device)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))

        // The caller's part.
        val sdk = Rentenia(app)
        // Each step is awaited, so init finishes before startDevice, and the device is started
        // before connect is called.
        sdk.init().await()
        val interactor = sdk.startDevice(device, config).await()
        interactor.connect().await()
        val api = interactor.api

        val info = api.device.deviceInfo.await()
        val battery = api.device.batteryStatus.await()
        println("device: ${info.type}, firmware ${info.firmwareVersion}; battery: $battery")

        api.audio.setANCState(State.ON).await()
        val noiseControl = api.audio.ANCState.await()
        println("noise control: $noiseControl")

        // Takes the first preset whose index is not a factory one; first throws
        // NoSuchElementException if every preset is a factory preset.
        val custom = api.equalizer.presets.await().first { !it.currentPresetIndex.isFactoryIndex }
        // Only the band frequencies 100 and 8000 and the name Custom are checked in the assertions
        // below.
        custom.currentPreset = listOf(BandInfo(100f, 1f, 6f), BandInfo(8000f, 1f, -3f))
        api.equalizer.setPreset(custom).await()
        val eq = api.equalizer.activePreset.await()
        println("EQ: ${eq.name} ${eq.currentPreset}")

        api.thirdParty.latency.setState(LatencyMode.ON).await()
        val latency = api.thirdParty.latency.getState().await()
        println("latency mode: $latency")

        // The assertions come after the prints, so every value is logged even when one of the
        // checks fails.
        assertEquals(listOf(100, 100), listOf(battery.left, battery.right))
        assertEquals(State.ON, noiseControl)
        assertEquals("Custom" to listOf(100f, 8000f), eq.name to eq.currentPreset!!.map { it.frequency })
        assertEquals(LatencyMode.ON, latency)
    }

    /** Waits for the result while the main looper runs what the SDK posts to it. */
    private fun <T : Any> Single<T>.await(): T {
        // test() subscribes at once; the loop then alternates a 20 ms wait with one idle of the
        // main looper.
        val observer = test()
        var waited = 0
        // waited is only incremented when the wait times out, so there are at most 1500 idles and
        // 1501 waits, about 30 seconds before giving up.
        while (!observer.await(20, TimeUnit.MILLISECONDS) && waited++ < 1500) shadowOf(Looper.getMainLooper()).idle()
        // single() fails if nothing was emitted (the wait timed out) or if more than one value
        // arrived.
        return observer.assertNoErrors().values().single()
    }

    /**
     * A Completable becomes a Single of Unit, so the same looper-running wait applies to it.
     */
    private fun Completable.await() = toSingleDefault(Unit).await()
}
