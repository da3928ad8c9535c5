/*
 * Holds a calibration's enabled state, calibrated state and mode, defaulting to one step.
 */
package com.rentenia.sdk.android.calibration.impl.entity

internal data class Calibration(
    val enabledState: State,
    val calibratedState: CalibrationState,
    val mode: Mode = Mode.ONE_STEP
)
