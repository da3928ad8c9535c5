/*
 * Turns battery events into sheet actions. A single device gives one level or an empty value. A
 * dual device gives a left/right pair unless both sides are disconnected.
 */
package app.battery

import app.battery5.EmptyValue
import app.battery5.PairValue
import app.battery5.SheetAction
import app.battery5.SingleValue
import device.battery.BatteryEvent
import device.battery.BatteryLevel
import device.battery.Disconnected
import device.battery.DualDevice
import device.battery.SingleDevice
import status.BatteryStatus as BatteryReading

object BatteryStatusMapper2 {
    /**
     * Returns the level of a BatteryLevel reading and -1 for any other reading, so a pair can hold
     * one real side and one -1.
     */
    fun toIndex(status: BatteryReading): Int =
        when (status) {
            is BatteryLevel -> status.batteryLevel
            else -> -1
        }

    fun mapBatteryStatus(batteryStatus: BatteryEvent): SheetAction =
        when (batteryStatus) {
            is SingleDevice ->
                when (val battery = batteryStatus.batteryLevel) {
                    is BatteryLevel -> SingleValue(toIndex(battery))
                    else -> EmptyValue.INSTANCE
                }
            is DualDevice -> {
                val right = batteryStatus.rightBatteryLevel
                val left = batteryStatus.leftBatteryLevel
                // Only both sides disconnected gives EmptyValue; e.g. left at 80 with right
                // disconnected gives PairValue(80, -1), left first.
                if (right is Disconnected && left is Disconnected) {
                    EmptyValue.INSTANCE
                } else {
                    PairValue(toIndex(left), toIndex(right))
                }
            }
        }
}
