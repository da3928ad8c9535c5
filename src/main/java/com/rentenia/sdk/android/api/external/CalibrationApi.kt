/*
 * Reads, sets, observes and resets calibration. The calibrations property returns a list, while
 * the deprecated calibration property returns a single Calibration.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface CalibrationApi {
    @Deprecated("For more comprehensive view of calibrations, use getCalibrations() API")
    val calibration: C_2<Calibration>
    val calibrations: C_2<List<Calibration>>
    /**
     * Settings default to null, so a caller may pass only a State.
     */
    fun setCalibration(
        state: State,
        calibrationSettings: CalibrationSettings? = null
    ): b_2

    fun observeCalibration(): p_2<CalibrationEvent>

    fun resetCalibration(): b_2
}
