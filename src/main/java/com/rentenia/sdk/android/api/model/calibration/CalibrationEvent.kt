/*
 * Enum of calibration event kinds; UNDEFINED stands apart from the six named ones.
 */
package com.rentenia.sdk.android.api.model.calibration

enum class CalibrationEvent {

    SUCCESS,
    BUSY,
    MOVEMENT,
    TIMEOUT,
    ABORT,
    ERROR,

    UNDEFINED
}
