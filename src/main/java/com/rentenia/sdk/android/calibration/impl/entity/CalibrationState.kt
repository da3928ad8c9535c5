/*
 * Marks whether a calibration has been done or not.
 */
package com.rentenia.sdk.android.calibration.impl.entity

internal enum class CalibrationState {
    CALIBRATED,
    NOT_CALIBRATED,
}
