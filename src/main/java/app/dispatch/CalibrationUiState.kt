package app.dispatch

/**
 * The gesture calibration as the screens show it: while a calibration runs, the controls it covers
 * are disabled; once done it tells whether the headset is calibrated.
 */
data class CalibrationUiState(
    val isCalibrating: Boolean = false,
    val isCalibrated: Boolean = false,
) {
    /** Controls under this state accept input only while no calibration runs. */
    val isEnabled: Boolean get() = !isCalibrating

    companion object {
        @JvmField
        val IDLE = CalibrationUiState()
    }
}
