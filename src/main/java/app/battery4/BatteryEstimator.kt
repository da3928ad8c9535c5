package app.battery4

import app.estimate.BatteryEstimate

/**
 * Estimates the remaining playback and call time from the battery levels of the two earbuds and
 * the case (or of a single device) for a device model.
 */
interface BatteryEstimator {
    fun estimate(batteryDevice: Int, batteryDevice2: Int, batteryDevice3: Int, deviceModel: String): BatteryEstimate
}
