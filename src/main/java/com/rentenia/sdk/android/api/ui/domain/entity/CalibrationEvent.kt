package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Outcome of a gesture calibration run as reported by the headset.
 */
enum class CalibrationEvent {
    SUCCESS,
    BUSY,
    MOVEMENT,
    TIMEOUT,
    ABORT,
    ERROR
}
