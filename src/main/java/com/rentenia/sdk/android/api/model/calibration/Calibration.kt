package com.rentenia.sdk.android.api.model.calibration

import com.rentenia.sdk.android.api.model.common.State

/**
 * Both states are required and non-null; mode falls back to ONE_STEP when omitted.
 */
data class Calibration(
        /**
         * Enabled state of the calibration.
         */
        val enabledState: State,
        /**
         * Calibration state.
         */
        val calibrationState: CalibrationState,
        /**
         * Mode of calibration.
         */
        val mode: Mode = Mode.ONE_STEP
)
