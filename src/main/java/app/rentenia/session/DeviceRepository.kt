package app.rentenia.session

import rentenia.device.DeviceSettingsHolder
import device.battery.AppKitDeviceInfo
import device.battery.BatteryEvent
import device.battery.DualDevice
import battery.KnownBatteryLevel
import device.battery.SingleDevice
import ble.DeviceBleManager
import headphone.playback.ConnectedState
import kotlinx.coroutines.launch
import levels.BatteryStatus
import app.levels.DualLevel
import app.levels.SingleLevel
import app.logging.Logger2
import session.SessionState
import app.voice.VoiceControlDisableLambda
import app.voice.VoiceControlRegistry
import voicecontrol.VoiceCommandService

internal class DeviceRepository(
    private val appStateDataSource: DeviceSettingsHolder
) {
    /**
     * Reads the battery event through the current session's device manager and maps it to levels.
     */
    suspend fun getBatteryStatus(): BatteryStatus =
        getSession().deviceMgr.disconnect().toBatteryStatus()


    /**
     * Uses the playback session while connected, and falls back to the BLE manager singleton
     * otherwise.
     */
    private fun getSession(): SessionState =
        appStateDataSource.settings.deviceState.let {
            if (it is ConnectedState) it.playback.session() else DeviceBleManager.getInstance()
        }

    fun getDeviceInfo(): AppKitDeviceInfo = getSession().deviceMgr.getDeviceInfo()

    private companion object {
        // Levels that are not known are reported as -1.
        fun BatteryEvent.toBatteryStatus(): BatteryStatus =
            when (val battery = this) {
                is DualDevice -> {
                    val rawLeft = battery.leftBatteryLevel
                    val rawRight = battery.rightBatteryLevel
                    // Each side is mapped on its own: left known at 80 with right unknown gives
                    // DualLevel(80, -1).
                    val left = (rawLeft as? KnownBatteryLevel)?.batteryLevel ?: -1
                    val right = (rawRight as? KnownBatteryLevel)?.batteryLevel ?: -1
                    Logger2.instance.debug("Battery | DualDevice raw=[$rawLeft, $rawRight] mapped=[left=$left, right=$right]")
                    DualLevel(left, right)
                }

                is SingleDevice -> {
                    val raw = battery.batteryLevel
                    val level = (raw as? KnownBatteryLevel)?.batteryLevel ?: -1
                    Logger2.instance.debug("Battery | SingleDevice raw=$raw mapped=$level")
                    SingleLevel(level)
                }
            }
    }

    suspend fun getFirmwareVersion(): String? {
        return try {
            val executor = DeviceBleManager.getInstance()
            val svc = executor.plugins[VoiceCommandService::class.java] as? VoiceCommandService
            // A missing plugin leaves result null, so the cast below throws. The catch then logs
            // it and returns null, as it does for any non-String result.
            val result = svc?.invokeMethod("getFirmwareNumber")
            result as String
        } catch (e: Exception) {
            Logger2.instance.warnWithCause("Get firmware version failed", e)
            null
        }
    }

    suspend fun getFirmwareRevisionNumber(): String? {
        return try {
            val executor = DeviceBleManager.getInstance()
            val svc = executor.plugins[VoiceCommandService::class.java] as? VoiceCommandService
            val result = svc?.invokeMethod("getFirmwareRevisionNumber")
            result as String
        } catch (e: Exception) {
            Logger2.instance.warnWithCause("Get firmware revision number failed", e)
            null
        }
    }

    /**
     * Does nothing but log an error until the registry reports it is initialized, so early calls
     * are dropped rather than queued.
     */
    fun setVoiceControlEnabled(enabled: Boolean) {
        val manager = VoiceControlRegistry.manager
        if (VoiceControlRegistry.initializedFlow.value) {
            if (enabled) manager.launchAdditionalConfig()
            else manager.getInstance().scope.value.launch(block = VoiceControlDisableLambda(2, null))
        } else {
            Logger2.instance.error("VoiceControl is not initialized")
        }
    }
}
