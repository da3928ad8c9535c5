/*
 * Runs BluetoothScanManager on Robolectric's shadow Bluetooth adapter, built from the real SPP and
 * BLE scanners and interactors. Both interactors and the manager share one
 * ScannedDevicesRepositoryImpl, backed by shared-preferences config storage, and that shared
 * repository is why getDevice can return devices found by any path. The main test feeds three
 * sources into one config scan: a BLE advert through the shadow LE scanner's callback, a classic
 * ACTION_FOUND broadcast and a registered plugin. It then checks how each result is classified and
 * named, which devices are remembered, and that disposing stops every source. The second test
 * shows that a missing scan permission fails the scan before anything starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.content.Context
import android.content.Intent
import android.os.Looper
import calrelix.CoroutineRxScope
import com.google.gson.Gson
import com.rentenia.sdk.android.api.external.plugin.CorePluginDiscovery
import com.rentenia.sdk.android.api.internal.files.PreferencesApiImpl
import com.rentenia.sdk.android.api.model.config.ClassicConfig
import com.rentenia.sdk.android.api.model.config.DataRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.CompanyIdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.api.model.config.strategy.RenteniaBleConfig
import com.rentenia.sdk.android.bluetooth.scanners.AdvertisementParserImpl
import com.rentenia.sdk.android.bluetooth.scanners.BleScanner
import com.rentenia.sdk.android.bluetooth.scanners.SppScanner
import com.rentenia.sdk.android.bluetooth.usecase.BleScanningInteractor
import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepositoryImpl
import com.rentenia.sdk.android.bluetooth.usecase.SppScanningInteractor
import com.rentenia.sdk.android.devices.config.DeviceConfigStorageImpl
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.bluetooth.le.ScanResult as BleResult

@RunWith(RobolectricTestRunner::class)
class BluetoothScanManagerTest {

    /**
     * Robolectric's application; its shadow grants permissions and delivers broadcasts in these
     * tests.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The adapter comes from the system BluetoothManager, so Robolectric's shadows back it and its
     * LE scanner.
     */
    private val adapter: BluetoothAdapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * Device config storage persists through the "sdk" shared preferences and is also handed the
     * adapter.
     */
    private val storage = DeviceConfigStorageImpl(
        PreferencesApiImpl(app.getSharedPreferences("sdk", Context.MODE_PRIVATE), app, Gson()), adapter)
    /**
     * Shared by the SPP interactor, the BLE interactor and the manager, so results from either
     * scanner land in one place.
     */
    private val repository = ScannedDevicesRepositoryImpl(adapter, storage)

    /** Built as SdkModule / DaggerSdkComponent wire it; the rx scope runs coroutines at once. */
    private val manager = BluetoothScanManager(
        SppScanningInteractor(SppScanner(app, adapter), repository),
        BleScanningInteractor(BleScanner(adapter), repository, adapter, AdvertisementParserImpl()),
        repository, app, CoroutineRxScope(TrampolineSchedulers, CoroutineScope(Dispatchers.Unconfined)))

    /**
     * Builds an in-ear headphone model of unknown manufacturer with a single name; the assertions
     * compare models built with the same name.
     */
    private fun model(name: String) = DeviceModel(listOf(name), Manufacturer.UNKNOWN, DeviceType.IN_EAR_HEADPHONES)

    // company id 0x1234 in bytes 0-1, model id 0x0007 in bytes 2-3, classic address in bytes 5-10
    private val bleBuds = DeviceConfig(model = model("Buds BLE"), features = emptyList(), services = DeviceServices(),
        bleConfig = RenteniaBleConfig(listOf(CompanyIdScanAttribute(byteArrayOf(0x34, 0x12)),
            IdScanAttribute(DataRange(2, 4), byteArrayOf(0x07, 0x00)), AdvertisementAddressScanAttribute(DataRange(5, 11)))))
    /**
     * Classic devices are matched through localNames, so a device must report "Buds Classic"; the
     * model name "Buds SPP" plays no part in the match.
     */
    private val classicBuds = DeviceConfig(model = model("Buds SPP"), features = emptyList(), services = DeviceServices(),
        classicConfig = ClassicConfig(localNames = listOf("Buds Classic")))

    /**
     * Builds a raw advertisement and parses it into a real ScanRecord, so the BLE path reads
     * manufacturer data as it would from a device.
     */
    private fun advert(manufacturerData: ByteArray): ScanRecord {
        // Flags record [2, 0x01, 0x06], then a manufacturer record whose length byte counts the
        // 0xFF type plus the data; the 11-byte `known` array gives a length of 12.
        val bytes = byteArrayOf(2, 0x01, 0x06, (manufacturerData.size + 1).toByte(), 0xFF.toByte()) + manufacturerData
        // ScanRecord.parseFromBytes is called through reflection, since it is not a public method.
        val parse = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
        return parse.invoke(null, bytes) as ScanRecord
    }

    /**
     * Grants the permissions on the shadow application; tests that skip this run without scan
     * permission.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    @Test
    fun aConfigScanNamesKnownBudsFromAdvertsDiscoveryAndPluginsAndStopsAllOnDispose() {
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        var pluginStopped = false
        val pluginDevice = adapter.getRemoteDevice("00:00:00:00:00:77")
        // The plugin emits one supported device paired with the first config it is given and
        // records when it is stopped.
        manager.registerPlugin(object : CorePluginDiscovery {
            override fun startDiscovery(configs: List<DeviceConfig>): Flow<ScanResult.SupportedDevice> =
                flowOf(ScanResult.SupportedDevice(pluginDevice, configs.first(), null))
            override fun stopDiscovery() { pluginStopped = true }
        })

        // A config scan with the BLE config first, so the plugin's configs.first() is bleBuds.
        val results = manager.startScan(ScanOptions.DeviceConfigs(listOf(bleBuds, classicBuds))).test()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // single() also checks that exactly one LE scan callback was registered.
        val callback = scanner.scanCallbacks.single()
        val bleDevice = adapter.getRemoteDevice("11:22:33:44:55:66")
        // Bytes 0-1 are 0x34 0x12, the company id; 2-3 are 0x07 0x00, the model id; byte 4 is 0x01
        // and is not read by any attribute; bytes 5-10, A1 through F6, form the classic address
        // "A1:B2:C3:D4:E5:F6".
        val known = byteArrayOf(0x34, 0x12, 0x07, 0x00, 0x01, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte(), 0xD4.toByte(), 0xE5.toByte(), 0xF6.toByte())
        callback.onScanResult(1, BleResult(bleDevice, advert(known), -60, 0))
        // Changing byte 2 to 0x08 breaks the model id match while the company id still matches, so
        // this advert is expected as an OtherDevice at its BLE address.
        val other = known.copyOf().also { it[2] = 0x08 }
        callback.onScanResult(1, BleResult(bleDevice, advert(other), -60, 0))

        val classic = adapter.getRemoteDevice("22:22:22:22:22:22")
        // The name matches classicBuds' localNames and the type marks it as a classic device for
        // the SPP path.
        shadowOf(classic).setName("Buds Classic")
        shadowOf(classic).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        // ACTION_FOUND carries the device and an RSSI extra put as a short, the type Android uses
        // for EXTRA_RSSI.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, classic)
            .putExtra(BluetoothDevice.EXTRA_RSSI, (-50).toShort()))
        // The broadcast reaches receivers only when the main looper runs, so the classic result
        // exists only after this.
        shadowOf(Looper.getMainLooper()).idle()

        val found = results.values()
        // The plugin's device is picked out by address, since its model matches the one found from
        // the advert.
        val plugin = found.filterIsInstance<ScanResult.SupportedDevice>().single { it.bluetoothDevice == pluginDevice }
        assertEquals(bleBuds.model, plugin.model)
        // the advert's classic address names the device, not the BLE address it was heard on
        val fromAdvert = found.filterIsInstance<ScanResult.SupportedDevice>().single { it.model == model("Buds BLE") && it !== plugin }
        assertEquals("A1:B2:C3:D4:E5:F6", fromAdvert.bluetoothDevice.address)
        assertEquals(model("Buds SPP"), found.filterIsInstance<ScanResult.SupportedDevice>().single { it.bluetoothDevice == classic }.model)
        assertEquals(bleDevice, found.filterIsInstance<ScanResult.OtherDevice>().single().bluetoothDevice)
        // Four results: the plugin device, the matched advert, the classic device and the
        // unmatched advert.
        assertEquals(4, found.size)
        // known devices are remembered for starting them later
        assertEquals(model("Buds BLE"), manager.getDevice("A1:B2:C3:D4:E5:F6")!!.deviceModel)
        // Plugin results are remembered too, under the plugin device's own address.
        assertEquals(model("Buds BLE"), manager.getDevice(pluginDevice.address)!!.deviceModel)
        // The unmatched advert's device is not remembered, so looking it up returns null.
        assertEquals(null, manager.getDevice(bleDevice.address))

        // Disposing the result stream must stop every source: the LE scan callback, classic
        // discovery and the plugin's discovery.
        results.dispose()
        assertTrue(scanner.scanCallbacks.isEmpty())
        assertFalse(adapter.isDiscovering)
        assertTrue(pluginStopped)
    }

    @Test
    fun withoutScanPermissionTheScanFailsAndNothingStarts() {
        // No permission was granted in this test, so the scan must fail at once.
        val results = manager.startScan(ScanOptions.AllDevices).test()
        // Both the exception type and its exact message are checked.
        results.assertError { it is MsdkException && it.message == "Please grant BLUETOOTH_SCAN" }
        assertTrue(shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isEmpty())
        assertFalse(adapter.isDiscovering)
    }
}
