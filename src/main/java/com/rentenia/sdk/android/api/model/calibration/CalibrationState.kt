/*
 * Two-value enum telling whether calibration has been done or not.
 */
package com.rentenia.sdk.android.api.model.calibration

enum class CalibrationState {

    CALIBRATED,
    NOT_CALIBRATED
}
