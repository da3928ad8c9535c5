package com.rentenia.sdk.android.api.ui.domain.entity

/**
 * Gesture calibration parameters sent with a calibration start; delay and duration are in
 * milliseconds.
 */
data class CalibrationSettings(val phase: Int, val delay: Int, val duration: Int) {

    fun stringPhase(): String = phase.toString()

    fun stringDelay(): String = delay.toString()

    fun stringDuration(): String = duration.toString()
}
