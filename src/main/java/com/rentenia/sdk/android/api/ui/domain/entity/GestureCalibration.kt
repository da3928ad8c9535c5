/*
 * Immutable value pairing an on/off State with a gesture CalibrationState.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

data class GestureCalibration(val enabledState: State, val calibrationState: CalibrationState)
