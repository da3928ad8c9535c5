/*
 * Stores a calibration repository privately and declares no other members.
 */
package app.flow4

import calibration.CalibrationRepository

class GestureCalibrationStatusHolder(private val gestureCalibrationRepository: CalibrationRepository)
