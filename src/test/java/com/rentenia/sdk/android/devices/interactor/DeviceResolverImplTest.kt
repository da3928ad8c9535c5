/*
 * Checks how DeviceResolverImpl.checkIfRenteniaOrNo handles a started headset, using a fake
 * interactor (Headset) and a fake collection manager. The resolver connects through the
 * interactor, reads the model from the api's device info and matches it against the candidate
 * configs. On success it returns the matching config; on failure it ends in an MsdkException. In
 * each case Headset records the clear, disconnect and forget calls it gets, and the manager
 * records the ids it is told to remove, so each case can check the cleanup as well as the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.DeviceApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.fakeOf
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/**
 * M1: when a headset is started, the SDK connects to it, asks its model and picks the supported
 * config; a failed attempt puts the headset back as it was found (forgotten / disconnected).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceResolverImplTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Taken from Robolectric's BluetoothManager so that getDevice can build a real BluetoothDevice
     * from an address.
     */
    private val adapter: BluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * The only candidate config, named "Buds X". The first case expects it back for a headset
     * reporting "buds x", so the match this test relies on ignores letter case.
     */
    private val buds = DeviceConfig(model = DeviceModel(listOf("Buds X"), Manufacturer.UNKNOWN, DeviceType.IN_EAR_HEADPHONES), features = emptyList(), services = DeviceServices())

    /** A headset as the probe interactor sees it. */
    private inner class Headset(val paired: Boolean, val profiles: Boolean, val connectError: Throwable? = null, model: String = "buds x") : ClearableDeviceInteractor {
        // Cleanup calls in the order they happen; the cases compare whole lists, so an extra or
        // reordered call fails them.
        val calls = mutableListOf<String>()
        private val info = Single.just(DeviceInfo(model = model))
        // Any Api or DeviceApi getter other than device and deviceInfo throws AssertionError, so
        // the resolver may read only the device info through this api.
        override fun getApi(): Api = fakeOf(Api::class.java, "device" to fakeOf(DeviceApi::class.java, "deviceInfo" to info))
        override fun getConfig() = buds
        // Every Headset reports the same address, so the device passed to removeDevice is the same
        // in each case.
        override fun getDevice() = Device(adapter.getRemoteDevice("00:11:22:33:44:55"), DeviceModel.UNKNOWN_AT)
        // Never-emitting streams: these observations stay open and give the resolver no events.
        override fun getConnectionState(): Observable<ConnectionState> = Observable.never()
        // Fails with connectError when one is given, otherwise completes at once.
        override fun connect(): Completable = connectError?.let { Completable.error(it) } ?: Completable.complete()
        override fun disconnect() = Completable.fromAction { calls += "disconnect" }
        override fun forget() = Completable.fromAction { calls += "forget" }
        override fun isPaired() = paired
        override fun areBluetoothProfilesConnected() = profiles
        override fun isFullyConnectedAndInitialized() = true
        override fun observeConnectInitialized(): Observable<Unit> = Observable.never()
        override fun observeDeviceReset(): Observable<Unit> = Observable.never()
        override fun getAvailableFeatures(): Single<out List<*>> = Single.just(emptyList<Any>())
        override fun isFeatureAvailable(featureType: FeatureType) = Single.just(false)
        // Records the forceClear flag, which tells the cases apart: true after a successful match,
        // false after a rejection.
        override fun clear(forceClear: Boolean) { calls += "clear($forceClear)" }
    }

    /**
     * Shared by all four cases in the test, so its size adds up across them.
     */
    private val removed = mutableListOf<Int>()
    /**
     * addDevice, createInteractor and getInteractor throw AssertionError, so resolving must never
     * add or fetch a device; hasDevice always says no.
     */
    private val resolver = DeviceResolverImpl(object : DeviceCollectionManager {
        override fun addDevice(device: Device, config: DeviceConfig) = throw AssertionError()
        override fun createInteractor(device: Device, config: DeviceConfig) = throw AssertionError()
        override fun getInteractor(id: Int) = throw AssertionError()
        override fun hasDevice(id: Int) = false
        override fun removeDevice(id: Int) { removed += id }
    }, TrampolineSchedulers, context, adapter)

    @Test
    fun aSupportedModelGetsItsConfigAndFailuresRestoreTheHeadset() {
        // Paired, with profiles connected and a supported model: the config comes back, only
        // clear(true) is called and no device is removed.
        val known = Headset(paired = true, profiles = true)
        assertEquals(buds, resolver.checkIfRenteniaOrNo(known, listOf(buds)).blockingGet())
        assertEquals(listOf("clear(true)"), known.calls)
        assertTrue(removed.isEmpty())

        // Unpaired and unsupported: the headset is cleared and then forgotten, so it is left as it
        // was found.
        val unknownUnpaired = Headset(paired = false, profiles = false, model = "Other Buds")
        resolver.checkIfRenteniaOrNo(unknownUnpaired, listOf(buds)).test().assertError(MsdkException::class.java)
        assertEquals(listOf("clear(false)", "forget"), unknownUnpaired.calls)
        // One in total so far; the first case removed nothing, so this rejection removed exactly
        // one id.
        assertEquals(1, removed.size)

        // Paired but without profiles, and connect fails: the error is an MsdkException whose
        // cause is the IOException, and the headset is disconnected again.
        val unreachable = Headset(paired = true, profiles = false, connectError = IOException("socket closed"))
        resolver.checkIfRenteniaOrNo(unreachable, listOf(buds)).test().assertError { it is MsdkException && it.cause is IOException }
        assertTrue("disconnect" in unreachable.calls)

        // Paired with profiles but unsupported: only clear(false) is called, with no disconnect or
        // forget, so the connection the user already had stays up.
        val inUse = Headset(paired = true, profiles = true, model = "Other Buds")
        resolver.checkIfRenteniaOrNo(inUse, listOf(buds)).test().assertError(MsdkException::class.java)
        assertEquals(listOf("clear(false)"), inUse.calls)
    }
}
