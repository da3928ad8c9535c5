package com.rentenia.sdk.android.calibration.api

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import reactive.Completable
import reactive.Observable
import reactive.Single

interface InternalCalibrationApi {
    fun getCalibration(): Single<Calibration>

    fun getCalibrations(): Single<List<Calibration>>

    fun observeCalibration(): Observable<Calibration>

    /**
     * A null settings starts calibration with device defaults. In the AT provider this sends a
     * bare "start".
     */
    fun setCalibration(state: State, settings: CalibrationSettings? = null): Completable

    fun resetCalibration(): Completable
}
