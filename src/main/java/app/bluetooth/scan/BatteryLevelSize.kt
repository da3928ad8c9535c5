package app.bluetooth.scan

import app.levels.BatteryLevel
import app.levels.DualLevel
import app.levels.SingleLevel

/**
 * The level to show for the whole device: a single level as it is, the left level of a pair, and
 * -1 when the level is unknown.
 */
fun BatteryLevel.sizeOf(): Int = when (this) {
    is SingleLevel -> level
    is DualLevel -> leftLevel
    else -> -1
}
