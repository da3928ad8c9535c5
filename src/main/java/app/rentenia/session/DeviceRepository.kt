/*
 * Reads battery, device info and firmware strings from whichever device session is current, and
 * switches voice control on or off. Each read first resolves the session from the connection state
 * held in DeviceSettingsHolder, so results follow the connection at the moment of the call.
 * Battery events are converted to the app's level types. Firmware reads turn any failure into null
 * after logging a warning.
 */
package app.rentenia.session

import rentenia.device.DeviceSettingsHolder
import device.battery.AppKitDeviceInfo
import device.battery.BatteryEvent
import device.battery.DualDevice
import device.battery.BatteryLevel as KnownBatteryLevel
import device.battery.SingleDevice
import ble.DeviceBleManager
import headphone.playback.CapabilitySet
import headphone.playback.ConnectedState
import kotlinx.coroutines.launch
import app.levels.BatteryLevel as BatteryStatus
import app.levels.DualLevel
import app.levels.SingleLevel
import app.logging.Logger2
import app.capability.CapabilityFallback as SessionState
import app.voice.VoiceControlDisableLambda
import app.voice.VoiceControlManager
import app.voice.VoiceControlRegistry
import kotlinx.coroutines.CoroutineScope
import voice.VoiceCommandService

class DeviceRepository(
    private val appStateDataSource: DeviceSettingsHolder
) {
    suspend fun getBatteryStatus(): BatteryStatus =
        (getSession().device.disconnect() as BatteryEvent).toBatteryStatus()


    /**
     * Uses the connected state's device session when it carries one, and falls back to the
     * device the app kit has bound (DeviceBleManager) otherwise.
     */
    private fun getSession(): SessionState =
        appStateDataSource.settings.connectionState.let {
            ((it as? ConnectedState)?.source as? CapabilitySet)?.device as? SessionState ?: DeviceBleManager.getInstance()
        }

    fun getDeviceInfo(): AppKitDeviceInfo = getSession().device.getDeviceInfo()

    /**
     * Private to the repository, so the battery conversion is reachable only from inside this
     * class.
     */
    private companion object {
        // Levels that are not known are reported as -1.
        fun BatteryEvent.toBatteryStatus(): BatteryStatus =
            when (val battery = this) {
                is DualDevice -> {
                    val rawLeft = battery.leftBatteryLevel
                    val rawRight = battery.rightBatteryLevel
                    // A known left level of 80 with an unknown right level gives DualLevel(80,
                    // -1).
                    val left = (rawLeft as? KnownBatteryLevel)?.batteryLevel ?: -1
                    val right = (rawRight as? KnownBatteryLevel)?.batteryLevel ?: -1
                    Logger2.instance.debug("Battery | DualDevice raw=[$rawLeft, $rawRight] mapped=[left=$left, right=$right]")
                    DualLevel(left, right)
                }

                is SingleDevice -> {
                    val raw = battery.batteryLevel
                    // An unknown level here gives SingleLevel(-1).
                    val level = (raw as? KnownBatteryLevel)?.batteryLevel ?: -1
                    Logger2.instance.debug("Battery | SingleDevice raw=$raw mapped=$level")
                    SingleLevel(level)
                }
            }
    }

    suspend fun getFirmwareVersion(): String? {
        return try {
            val executor = getSession()
            val svc = executor.capabilities[VoiceCommandService::class.java] as? VoiceCommandService
            val result = svc?.invokeMethod("getFirmwareNumber", arrayOf())
            // A null from a missing service, or a result that is not a String, makes this cast
            // throw, so both cases end in the catch and return null.
            result as String
        } catch (e: Exception) {
            Logger2.instance.warnWithCause("Get firmware version failed", e)
            null
        }
    }

    /**
     * Uses the same lookup and failure handling as getFirmwareVersion, but calls
     * getFirmwareRevisionNumber by name.
     */
    suspend fun getFirmwareRevisionNumber(): String? {
        return try {
            val executor = getSession()
            val svc = executor.capabilities[VoiceCommandService::class.java] as? VoiceCommandService
            val result = svc?.invokeMethod("getFirmwareRevisionNumber", arrayOf())
            result as String
        } catch (e: Exception) {
            Logger2.instance.warnWithCause("Get firmware revision number failed", e)
            null
        }
    }

    fun setVoiceControlEnabled(enabled: Boolean) {
        val manager = VoiceControlManager
        // The flag is read once at call time, so a request made before initialization is only
        // logged and is not kept for later.
        if (VoiceControlRegistry.initializedFlow.value) {
            // Enabling runs launchAdditionalConfig. Disabling launches VoiceControlDisableLambda
            // in the manager's lazily held value, which must be a CoroutineScope, or the cast
            // throws.
            if (enabled) manager.launchAdditionalConfig()
            else (manager.instance.lazyHolder.value as CoroutineScope).launch(block = VoiceControlDisableLambda(2, null) as suspend CoroutineScope.() -> Unit)
        } else {
            Logger2.instance.error("VoiceControl is not initialized")
        }
    }
}
