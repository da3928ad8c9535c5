/*
 * Holds the view data for one calibration step screen; isMatching selects the spinner over the
 * icon.
 */
package calibration

import androidx.annotation.DrawableRes

data class GestureCalibrationStep(
    val stepTitle: String,
    val stepDescription: String,
    @DrawableRes val iconRes: Int?,
    val isMatching: Boolean = false,
    val state: CalibrationResult = CalibrationResult.CALIBRATION
)
