package com.rentenia.sdk.android.api.model.calibration

import androidx.annotation.IntRange

/**
 * Settings for the calibration process.
 */
data class CalibrationSettings(
        @IntRange(from = 0, to = 2)
        val phase: Int = 0,
        val delay: Int = 2000,
        val duration: Int = 2000,
        @IntRange(from = 0, to = 2)
        val orientation: Int = 0,
        @IntRange(from = 0, to = 1)
        val mode: Int = 1
)
