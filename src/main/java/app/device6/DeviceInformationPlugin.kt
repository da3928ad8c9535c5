/*
 * Serves device information to the SDK through the RCSP controller. Each suspend method turns one
 * callback-based controller request into a call bounded by suspendWithTimeout. That call is
 * resumed by BatteryQueryCallback, DeviceSettingsCallback2 or an inline callback. The model type
 * in deviceConfig decides whether battery levels and device IDs come as a left/right pair or as a
 * single value, and a null config counts as a single device. Device IDs come from a raw command
 * sent through the RcspCommandManager rather than the controller.
 */
package app.device6

import app.telvavio.RcspCommandManager
import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceInformation
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.rentenia.sdk.android.utils.triggerWithBackoff
import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.GetTargetInfoCmd
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
import com.jieli.bluetooth.utils.CommandBuilder
import com.jieli.bluetooth.impl.rcsp.RCSPController
import commands.CommandCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import java.nio.ByteBuffer
import java.util.UUID

internal class DeviceInformationPlugin(
    private val controller: RCSPController,
    private val commandDispatcher: RcspCommandManager
) : CorePluginDeviceInformation, ConfigSupported {
    /**
     * Read by BatteryQueryCallback and getDeviceIDList to choose between the headset and
     * single-device layouts.
     */
    override var deviceConfig: DeviceConfig? = null

    override suspend fun getBattery(): BatteryStatus? {
        // The callback gets this plugin, so deviceConfig is read when the reply arrives rather
        // than when the request is sent.
        return suspendWithTimeout<BatteryStatus?> { continuation ->
            controller.getDeviceSettingsInfo(
                controller.usingDevice,
                0xffffffff.toInt(),
                BatteryQueryCallback(
                    continuation,
                    this
                )
            )
        }
    }

    override fun observeBatteryStatus(): Flow<BatteryStatus> {
        // Every backoff trigger sends a fresh request with its own timeout; a request without a
        // battery reading emits nothing.
        return triggerWithBackoff {
            this.getBattery()
        }.filterNotNull()
    }

    override suspend fun getName(): String {
        // Operation 0 makes the callback resume with the reported device name, or "unknown" when
        // the reply is null.
        return suspendWithTimeout<String> { continuation ->
            controller.getDeviceSettingsInfo(
                controller.usingDevice,
                0xffffffff.toInt(),
                DeviceSettingsCallback2(
                    continuation,
                    0
                )
            )
        }
    }

    override suspend fun setName(name: String) {
        // Operation 1 resumes with Unit only for a reply code of 0; any other code, or null, goes
        // to onError.
        return suspendWithTimeout<Unit> { continuation ->
            controller.configDeviceName(
                controller.usingDevice,
                name,
                DeviceSettingsCallback2(
                    continuation,
                    1
                )
            )
        }
    }

    override suspend fun getDeviceIDList(): List<DeviceID> {

        val command = CommandCatalog.cmdOp5Arg0.value as CommandBase
        // The reply is cast to a raw byte array, and the cast throws for any other type.
        val response: ByteArray = commandDispatcher.requestCommand(
            "JieLiDeviceInformationPlugin getDeviceIDList",
            command
        ) as ByteArray
        // byte offset of each earpiece's ID inside the response
        val builder = buildMap {
            val deviceConfig = deviceConfig
            val headset = deviceConfig?.model?.type === DeviceType.IN_EAR_HEADPHONES
            // Headphones read two 16-byte IDs at offsets 0 and 16. For example, a 32-byte reply
            // gives LEFT from bytes 0 to 15 and RIGHT from bytes 16 to 31, while other devices
            // read one ID at offset 0.
            if (headset) {
                put(Gender.LEFT, 0)
                put(Gender.RIGHT, 16)
            } else {
                put(Gender.OTHER, 0)
            }
        }
        val ids = ArrayList<DeviceID>()
        for ((gender, offset) in builder) {
            val end = offset + 16
            var uuid: UUID? = null
            // A reply too short for a slot yields no ID for that slot rather than an error, so the
            // list can be shorter than the number of slots, or empty.
            if (response.size >= end) {
                val slice = response.copyOfRange(offset, end)
                // an all-zero or all-0xFF slot holds no ID
                if (slice.any { it != 0.toByte() } && slice.any { it != (-1).toByte() }) {
                    // ByteBuffer reads big-endian by default, so the first 8 bytes form the UUID's
                    // most significant half.
                    val buffer = ByteBuffer.wrap(slice)
                    val msb: Long = buffer.getLong()
                    val lsb: Long = buffer.getLong()
                    uuid = UUID(msb, lsb)
                }
            }
            if (uuid != null) {
                ids.add(DeviceID(gender, uuid))
            }
        }
        return ids
    }

    override suspend fun getInfo(): DeviceInfo? {
        // The settings' reply carries the device name, which becomes the model of the info.
        val name = suspendWithTimeout<Any?> { continuation ->
            controller.getDeviceSettingsInfo(
                controller.usingDevice,
                0xffffffff.toInt(),
                DeviceSettingsCallback2(
                    continuation,
                    0
                )
            )
        }
        // The target info (GetTargetInfoCmd) gives the firmware version: its version name after the dot;
        // it has no revision of its own, so the version stands for it (the update check's release).
        val target = suspendWithTimeout<CommandBase?> { continuation ->
            controller.sendRcspCommand(controller.usingDevice, CommandBuilder.buildGetDeviceInfoCmd(0xffffffff.toInt()), object : OnRcspActionCallback<CommandBase> {
                override fun onSuccess(device: BluetoothDevice?, message: CommandBase?) = continuation.continueWithSuccess(message)
                // An RCSP error resumes with null instead of failing, so the info is still built,
                // with an empty firmware version.
                override fun onError(device: BluetoothDevice?, error: BaseError?) = continuation.continueWithSuccess(null)
            })
        }
        // For example, a version name "1.2.3" gives "2.3", a name without a dot is kept whole, and
        // a null name gives an empty string.
        val firmwareVersion = (target as? GetTargetInfoCmd)?.response?.versionName?.substringAfter('.').orEmpty()
        // Returns null only when the settings reply did not resume with a String.
        return (name as? String)?.let { DeviceInfo(model = it, firmwareVersion = firmwareVersion, revision = firmwareVersion) }
    }
}
