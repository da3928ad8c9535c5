/*
 * Keeps the model of each device by Bluetooth address in preferences and rebuilds a Device from
 * it. rememberDevice writes to an in-memory map and to PreferencesApi. recallDevice reads only
 * from preferences, and forgetDevice removes only the preference entry. All three use the same key
 * built from the address.
 */
package com.rentenia.sdk.android.devices.config

import android.bluetooth.BluetoothAdapter

import com.rentenia.sdk.android.api.internal.files.PreferencesApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.logger.SdkLog

class DeviceConfigStorageImpl(
    private val preferencesApi: PreferencesApi,
    private val bluetoothAdapter: BluetoothAdapter
) : DeviceConfigStorage {

    /**
     * Keyed like the preference entries. Only rememberDevice reads or writes it, to skip repeat
     * saves within this instance.
     */
    private val rememberedDevices = HashMap<String, DeviceModel>()

    /**
     * At construction, the fixed mock address is remembered with the MOCK model, going through the
     * same checks as any other device.
     */
    init {
        val mockDevice = bluetoothAdapter.getRemoteDevice("FF:FF:FF:FF:FF:FF")
        rememberDevice("FF:FF:FF:FF:FF:FF", Device(mockDevice, MOCK))
    }

    /**
     * Example: "AA:BB:CC:DD:EE:FF" is stored under "AA:BB:CC:DD:EE:FFm".
     */
    private fun persistString(address: String) = "${address}m"

    override fun forgetDevice(address: String) {
        preferencesApi.removeModel(persistString(address))
    }

    override fun recallDevice(address: String): Device? {
        // With no stored model this returns null before the adapter is asked for a device.
        val model = preferencesApi.getModel(persistString(address)) ?: return null
        val device = bluetoothAdapter.getRemoteDevice(address)
        SdkLog.d("recallDevice($address) -> ${model.modelNames}, ${model.name})")
        return Device(device, model)
    }

    override fun rememberDevice(address: String, device: Device) {
        val deviceName = device.deviceModel.name
        // Unknown models are never stored, so recallDevice returns null for them.
        if (device.deviceModel.isUnknown) {
            SdkLog.w("NOT going to remember unknown device($address, $deviceName)")
            return
        }

        // don't remember if already known
        if (rememberedDevices.containsKey(persistString(address))) return

        SdkLog.d("rememberDevice($address, ${device.deviceModel.modelNames}, $deviceName)")

        rememberedDevices[persistString(address)] = device.deviceModel

        preferencesApi.saveModel(persistString(address), device.deviceModel)
    }
}
