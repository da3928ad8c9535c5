package app.battery4

import app.estimate.BatteryEstimate

/**
 * Turns the battery levels of the agent and partner earbuds and the case into the remaining
 * playback and talk time. It is a [BatteryEstimator] whose estimate is [createLimits].
 */
interface BatteryListener : BatteryEstimator {
    fun createLimits(agentLevel: Int, partnerLevel: Int, otherLevel: Int, s: String): BatteryEstimate

    override fun estimate(batteryDevice: Int, batteryDevice2: Int, batteryDevice3: Int, deviceModel: String): BatteryEstimate =
        createLimits(batteryDevice, batteryDevice2, batteryDevice3, deviceModel)
}
