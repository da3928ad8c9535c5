package app.gesture3

/**
 * The head-gesture calibration as the app sees it: whether it is switched on and whether the
 * headset has been calibrated.
 */
data class GestureState(
    val isEnabled: Boolean,
    val isCalibrated: Boolean,
)
