/*
 * Enumerates the eight event kinds a calibration can report.
 */
package com.rentenia.sdk.android.calibration.impl.entity

internal enum class CalibrationEvent {

    SUCCESS,
    BUSY,
    MOVEMENT,
    TIMEOUT,
    ABORT,
    ERROR,
    UNDEFINED,
    INITIAL,

}
