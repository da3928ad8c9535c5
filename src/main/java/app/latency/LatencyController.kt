package app.latency

import capability.CapabilityItem

/**
 * The device's low-latency (gaming) mode capability: reads and sets the mode and tells whether the
 * device offers more than on/off (a permanent mode).
 */
interface LatencyController : CapabilityItem {
    suspend fun getMode(): LatencyModeState?

    suspend fun setMode(mode: LatencyModeState)

    fun isMultiModeSupported(): Boolean
}
