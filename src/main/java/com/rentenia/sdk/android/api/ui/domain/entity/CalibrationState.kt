/*
 * The two states of the headset's gesture calibration.
 */
package com.rentenia.sdk.android.api.ui.domain.entity

enum class CalibrationState {
    CALIBRATED,
    NOT_CALIBRATED
}
