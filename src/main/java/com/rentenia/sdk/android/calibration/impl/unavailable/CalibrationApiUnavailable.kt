/*
 * Stub implementation of InternalCalibrationApi: every method ignores its arguments and returns
 * whatever the imported helpers produce, createUnavailableCompletable for set and reset, c for the
 * single-value reads and s for the event stream.
 */
package com.rentenia.sdk.android.calibration.impl.unavailable

import com.rentenia.sdk.android.utils.unavailableSingle as c
import com.rentenia.sdk.android.utils.unavailableObservable as s
import app.unavailableCompletable as createUnavailableCompletable
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import javax.inject.Inject

/**
 * Has no dependencies, so injection can build it through the empty constructor.
 */
internal class CalibrationApiUnavailable @Inject constructor() : InternalCalibrationApi {

    /**
     * state and settings, including a null settings, are never read.
     */
    override fun setCalibration(state: State, settings: CalibrationSettings?) = createUnavailableCompletable()
    override fun resetCalibration() = createUnavailableCompletable()
    override fun getCalibration() = c<Calibration>()
    override fun getCalibrations() = c<List<Calibration>>()
    override fun observeCalibration() = s<CalibrationEvent>()
}
