/*
 * Carries calibration settings with defaults, where delay and duration both start at 2000.
 */
package com.rentenia.sdk.android.calibration.impl.entity

internal data class CalibrationSettings(
    val phase: Int = 0,
    val delay: Int = 2000,
    val duration: Int = 2000,
    val orientation: Int = 0,
    val mode: Int = 0,
    val singleSide: Boolean = false
){
    /**
     * These helpers use Int.toString, so the default delay of 2000 becomes "2000".
     */
    fun stringPhase() = phase.toString()
    fun stringDelay() = delay.toString()
    fun stringDuration() = duration.toString()
}
