/*
 * Reads device details from an in-memory field or from SharedPreferences, and reads a stored JSON
 * map of previously connected devices. loadDeviceInfo returns cachedDeviceInfo only when its model
 * and manufacturer are both non-blank. Otherwise it parses the Gson JSON stored under
 * DEVICE_FIRMWARE_VERSION_REVISION, and it deletes that entry when parsing or the same check
 * fails.
 */
package app.experience.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.logging.Logger2
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.google.gson.Gson
import org.json.JSONObject

class DeviceInfoCache(
    val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    /**
     * Not assigned in this class: loadDeviceInfo reads it but never fills it, and clearDeviceInfo
     * leaves it as it is.
     */
    var cachedDeviceInfo: DeviceInfo? = null

    /**
     * Loads the device info, preferring the in-memory value when it is complete.
     *
     * @return the device info, or null if none is stored or the stored one is invalid
     */
    fun loadDeviceInfo(): DeviceInfo? {
        // Check if cached data can be reused
        cachedDeviceInfo?.let {
            val isValid = !it.model.isBlank() && !it.manufacturer.isBlank()
            if (isValid) return it
        }
        // Otherwise read it from preferences
        var deviceInfo: DeviceInfo? = null
        val firmwareDetailsJson = sharedPreferences.getString("DEVICE_FIRMWARE_VERSION_REVISION", null)
        if (!firmwareDetailsJson.isNullOrEmpty()) {
            try {
                // The !! turns a null parse result, such as the JSON text null, into an exception
                // that the catch below handles.
                deviceInfo = gson.fromJson(firmwareDetailsJson, DeviceInfo::class.java)!!
                check(
                    value = !deviceInfo.model.isBlank() && !deviceInfo.manufacturer.isBlank(),
                    lazyMessage = { "Cached device info contains empty fields!" }
                )
            } catch (e: Exception) {
                // Any failure here, including the check above, removes the entry, so the next call
                // returns null without parsing it again.
                Logger2.instance.logException(e)
                // Drop the invalid stored entry
                sharedPreferences.edit {
                    remove("DEVICE_FIRMWARE_VERSION_REVISION")
                }
                deviceInfo = null
            }
        }
        return deviceInfo
    }

    fun loadPreviouslyConnectedDevices(): Map<String, Long> {
        val jsonString = sharedPreferences.getString("PREVIOUSLY_CONNECTED_DEVICES", null) ?: return emptyMap()
        val jsonObject = JSONObject(jsonString)
        val resultMap = mutableMapOf<String, Long>()

        // Each key maps to its getLong value, so {"a":5} gives a→5; a value that is not a number
        // throws.
        jsonObject.keys().forEach { macAddress ->
            val timestamp = jsonObject.getLong(macAddress)
            resultMap[macAddress] = timestamp
        }

        return resultMap
    }

    fun clearDeviceInfo() {
        sharedPreferences.edit {
            remove("DEVICE_ADDRESS")
            remove("DEVICE_FIRMWARE_VERSION_REVISION")
            remove("DEVICE_FEATURES_PROTOCOL")
            remove("DEVICE_ID")
            remove("PRODUCT_ID")
        }
    }
}
