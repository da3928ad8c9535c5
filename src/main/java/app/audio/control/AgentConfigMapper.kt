package app.audio.control

import com.rentenia.feature.luna.domain.dto.AgentContextConfig
import device.battery.BatteryEvent
import device.battery.BatteryLevel
import device.battery.DualDevice
import device.battery.SingleDevice
import status.BatteryStatus as BatteryReading

/**
 * Turns a headset battery reading into the battery part of the assistant's agent context: one
 * value for a single device, left and right values for a pair. A disconnected side (or no event)
 * gives no value.
 */
object AgentConfigMapper {
    @JvmStatic
    fun map(event: BatteryEvent?): AgentContextConfig = when (event) {
        is SingleDevice -> AgentContextConfig(singleBattery = level(event.batteryLevel))
        is DualDevice -> AgentContextConfig(
            leftBattery = level(event.leftBatteryLevel),
            rightBattery = level(event.rightBatteryLevel),
        )
        else -> AgentContextConfig()
    }

    private fun level(reading: BatteryReading?): Int? = (reading as? BatteryLevel)?.batteryLevel
}
