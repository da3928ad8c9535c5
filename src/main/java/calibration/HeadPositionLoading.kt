/*
 * State carrying the head direction for a loading calibration step.
 */
package calibration

data class HeadPositionLoading(@JvmField val headPosition: CalibrationViewModel.Direction) : CalibrationState2()
