/*
 * Serves device information for the SDK over a Bluetooth client. Each suspending getter sends a
 * DeviceInfoRequest, waits for it, then takes the first value from the matching client flow.
 * Battery levels are mapped according to whether the model is in-ear headphones. Device IDs are
 * derived without any device round trip, from the active connection's Bluetooth address.
 */
package app.galvozo

import com.galvozo.devicemanager.cmd.request.BluetoothNameRequest
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.galvozo.devicemanager.data.DevicePower
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.Uuid5
import connection.BluetoothClient
import connection.ConnectionManager
import encoding.toHex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.security.MessageDigest

internal class DeviceInformationPlugin(
    val deviceConfig: DeviceConfig,
    private val client: BluetoothClient,
    private val deviceConnectionManager: ConnectionManager,
) : CorePluginDeviceInformation {

    /**
     * The model type is checked once, on first use, and cached for the life of the plugin.
     */
    internal val dualModeEnabled = lazy {
        deviceConfig.model.type == DeviceType.IN_EAR_HEADPHONES
    }

    /**
     * For in-ear headphones, only the left and right levels are reported. For any other model,
     * left and right are zero and only the case level is passed.
     */
    internal fun DevicePower.toBatteryStatus(): BatteryStatus {
        return if (deviceConfig.model.type == DeviceType.IN_EAR_HEADPHONES) {
            BatteryStatus(leftSidePower.powerLevel, rightSidePower.powerLevel)
        } else {
            BatteryStatus(0, 0, casePower.powerLevel)
        }
    }

    override suspend fun getBattery(): BatteryStatus {
        client.sendAndAwait(DeviceInfoRequest(1))
        return client.powerFlow.map {
            it.toBatteryStatus()
        }.first()
    }

    override suspend fun getDeviceIDList(): List<DeviceID> {
        val deviceAddress = deviceConnectionManager.activeBluetoothDevice.address

        // Device IDs are name-based UUIDs derived from the MD5 of the Bluetooth address
        val digest = MessageDigest.getInstance("MD5")
        val address = digest.digest(deviceAddress.toByteArray())

        val value = address.toHex(false)
        // The single-ID branch uses the plain hex digest under Gender.OTHER. The two-ID branch
        // hashes the hex for LEFT and hex plus "_RIGHT" for RIGHT. This keeps both sides distinct
        // and gives the same IDs on every call for the same address.
        val deviceId = if (dualModeEnabled.value) {
            listOf(DeviceID(Gender.OTHER, Uuid5.getUuid(Uuid5.NAMESPACE, value.toByteArray())))
        } else {
            listOf(
                DeviceID(Gender.LEFT, Uuid5.getUuid(Uuid5.NAMESPACE, value.toByteArray())),
                DeviceID(Gender.RIGHT, Uuid5.getUuid(Uuid5.NAMESPACE, "${value}_RIGHT".toByteArray())),
            )
        }
        return deviceId
    }

    override suspend fun getInfo(): DeviceInfo? {
        client.sendAndAwait(
            DeviceInfoRequest(22).requireFirmwareVersion().requireFwChecksum(),
        )

        // combine emits only after both the version and checksum flows have produced a value. The
        // checksum becomes the minor field.
        val firmwareFlow = client.firmwareVersionFlow.combine(client.fwChecksumFlow) { major, minor ->
            DeviceInfo.FirmwareVersion(major = major.toLong(), minor = minor.toLong())
        }

        // The result waits for all three flows: main side, firmware version and checksum.
        return client.leftIsMainSideFlow.combine(firmwareFlow) { leftIsMainSide, firmwareVersion ->
            DeviceInfo(
                firmwareVersion = firmwareVersion,
                complianceTestsDone = leftIsMainSide,
            )
        }.flatMapConcat {
            // Each combined value passes through unchanged, and first() ends collection after the
            // first DeviceInfo.
            flowOf(it)
        }.first()
    }

    override suspend fun getName(): String {
        client.sendAndAwait(DeviceInfoRequest(3))
        return client.deviceNameFlow.first()
    }

    /**
     * Nothing is sent to the device here. Each collector sees every power update mapped as in
     * getBattery.
     */
    override fun observeBatteryStatus(): Flow<BatteryStatus> {
        return client.powerFlow.map {
            it.toBatteryStatus()
        }
    }

    override suspend fun setName(name: String) {
        // An empty or whitespace-only name fails with IllegalArgumentException before anything is
        // sent.
        require(name.isNotEmpty()) { "Name must not be empty" }
        require(!name.isBlank()) { "Name must not be blank" }
        // The limit is exclusive: a 31-character name passes, and a 32-character name is rejected.
        require(name.length < 32) { "Name length must be less than 32" }
        client.sendAndAwait(BluetoothNameRequest(name))
    }
}
