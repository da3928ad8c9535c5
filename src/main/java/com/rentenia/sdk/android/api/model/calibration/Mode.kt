/*
 * Two-value enum of calibration modes; Calibration defaults to ONE_STEP.
 */
package com.rentenia.sdk.android.api.model.calibration

enum class Mode {

    ONE_STEP,
    TWO_STEPS
}
