package app.flow5

import app.sheet.mode.ConnectionMode
import presets.ConnectionState2

/**
 * The low-latency sheet's modes under the names ModeStateCollector gives them: STANDARD is off
 * (LatencyModeState.Off), PRIMARY on (On), SECONDARY on permanently (Permanently).
 */
object LatencyPresets {
    val STANDARD: ConnectionState2 = ConnectionMode.OFF
    val PRIMARY: ConnectionState2 = ConnectionMode.STANDARD
    val SECONDARY: ConnectionState2 = ConnectionMode.FULL
}
