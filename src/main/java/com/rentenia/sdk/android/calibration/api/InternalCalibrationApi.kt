/*
 * Declares the Rx contract that the transport repository forwards to. Reads return Single,
 * calibration events arrive as an Observable, and commands finish as Completable.
 */
package com.rentenia.sdk.android.calibration.api

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface InternalCalibrationApi {
    fun getCalibration(): Single<Calibration>

    fun getCalibrations(): Single<List<Calibration>>

    fun observeCalibration(): Observable<CalibrationEvent>

    /**
     * Settings default to null, so callers can send only the on/off state.
     */
    fun setCalibration(state: State, settings: CalibrationSettings? = null): Completable

    fun resetCalibration(): Completable
}
