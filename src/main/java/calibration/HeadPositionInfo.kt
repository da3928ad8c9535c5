/*
 * State carrying which head direction to show for calibration info.
 */
package calibration

data class HeadPositionInfo(@JvmField val headPosition: CalibrationViewModel.Direction) : CalibrationState2()
