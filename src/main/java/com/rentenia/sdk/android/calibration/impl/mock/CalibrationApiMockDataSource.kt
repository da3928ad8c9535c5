package com.rentenia.sdk.android.calibration.impl.mock

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import javax.inject.Inject
import vu.C_2
import vu.p_2
import Fu.h_2

internal class CalibrationApiMockDataSource @Inject constructor() : InternalCalibrationApi {

    /**
     * Starts OFF and NOT_CALIBRATED; this state is held per instance only.
     */
    private var calibration = Calibration(
        enabledState = State.OFF,
        calibratedState = CalibrationState.NOT_CALIBRATED,
    )

    override fun getCalibration() = C_2.d(calibration)

    /**
     * Always a one-element list holding the current calibration.
     */
    override fun getCalibrations() = C_2.d(listOf(calibration))

    /**
     * Same two events, MOVEMENT then SUCCESS, on every call; stored calibration is not read.
     */
    override fun observeCalibration() =
        p_2.just<CalibrationEvent>(CalibrationEvent.MOVEMENT, CalibrationEvent.SUCCESS)

    // Keeps the enabled state; calibration state and mode go back to their defaults.
    override fun resetCalibration() = h_2.a.f {
        calibration = Calibration(calibration.enabledState, CalibrationState.NOT_CALIBRATED)
    }

    /**
     * Only enabledState changes; calibratedState and mode keep their current values.
     */
    override fun setCalibration(state: State, settings: CalibrationSettings?) =
        h_2.a.f { calibration = calibration.copy(enabledState = state) }

}
