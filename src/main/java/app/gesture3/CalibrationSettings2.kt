package app.gesture3

/**
 * App-side calibration settings. The properties keep the headset's order (phase, delay, duration,
 * orientation, mode), since they are handed over positionally.
 */
data class CalibrationSettings2 @JvmOverloads constructor(
    val phase: Int = 0,
    val delay: Int = 2000,
    val duration: Int = 2000,
    val orientation: Int = 0,
    val mode: Int = 1,
)
