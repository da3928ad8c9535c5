/*
 * Writes raw values into the "device" shared preferences and checks what DeviceInfoCache reads
 * back. Covered are a Gson-encoded DeviceInfo, a JSON map of addresses to millisecond times, an
 * incomplete record that loads as null and is removed, unparsable JSON that also loads as null,
 * and clearDeviceInfo removing the stored address.
 */
package app.experience.storage

import android.content.Context
import com.google.gson.Gson
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * B4: what the app keeps of the saved headset to reconnect to it: its device info (a damaged or
 * incomplete copy is dropped, not used) and the headsets connected before, with their times.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoCacheTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE)

    @Test
    fun savedHeadsetLoadsAndABrokenCopyIsDropped() {
        val saved = DeviceInfo(manufacturer = "Acme", model = "Buds X", firmwareVersion = "1.2.3")
        prefs.edit().putString("DEVICE_FIRMWARE_VERSION_REVISION", Gson().toJson(saved))
            .putString("PREVIOUSLY_CONNECTED_DEVICES", """{"00:11:22:33:44:55": 1700000000000, "66:77:88:99:AA:BB": 1700000500000}""").commit()
        val cache = DeviceInfoCache(prefs, Gson())
        assertEquals(saved, cache.loadDeviceInfo())
        assertEquals(mapOf("00:11:22:33:44:55" to 1700000000000L, "66:77:88:99:AA:BB" to 1700000500000L), cache.loadPreviouslyConnectedDevices())

        // A model of a single blank space counts as incomplete: the load returns null and deletes
        // the key.
        prefs.edit().putString("DEVICE_FIRMWARE_VERSION_REVISION", Gson().toJson(DeviceInfo(manufacturer = "Acme", model = " "))).commit()
        assertNull(cache.loadDeviceInfo())
        assertFalse(prefs.contains("DEVICE_FIRMWARE_VERSION_REVISION"))

        // Unparsable JSON also loads as null; the address stored next to it must be gone after
        // clearDeviceInfo.
        prefs.edit().putString("DEVICE_FIRMWARE_VERSION_REVISION", "{not json").putString("DEVICE_ADDRESS", "00:11:22:33:44:55").commit()
        assertNull(cache.loadDeviceInfo())
        cache.clearDeviceInfo()
        assertFalse(prefs.contains("DEVICE_ADDRESS"))
    }
}
