/*
 * Serves the internal calibration API from memory, using one Calibration value that starts off and
 * not calibrated. The read methods wrap the current value with Single.just, which captures it when
 * the call is made, not when the Single is subscribed. The write methods return Completables that
 * finish at once and replace the value only in doOnComplete, so nothing changes until they are
 * subscribed.
 */
package com.rentenia.sdk.android.calibration.impl.mock

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.calibration.CalibrationState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.Completable

internal class CalibrationApiMockDataSource @Inject constructor() : InternalCalibrationApi {

    /**
     * Every read and write in this class, the companion helper included, goes through this one
     * field.
     */
    private var calibration = Calibration(
        enabledState = State.OFF,
        calibrationState = CalibrationState.NOT_CALIBRATED,
    )

    override fun getCalibration() = C_2.just(calibration)

    override fun getCalibrations() = C_2.just(listOf(calibration))

    /**
     * Each subscriber gets MOVEMENT, then SUCCESS, then completion.
     */
    override fun observeCalibration() =
        p_2.just<CalibrationEvent>(CalibrationEvent.MOVEMENT, CalibrationEvent.SUCCESS)

    // Keeps the enabled state; calibration state and mode go back to their defaults.
    override fun resetCalibration() = Completable.complete().doOnComplete {
        calibration = Calibration(calibration.enabledState, CalibrationState.NOT_CALIBRATED)
    }

    /**
     * This copies the current value with the new enabled state, so the calibration state stays as
     * it was.
     */
    override fun setCalibration(state: State, settings: CalibrationSettings?) =
        Completable.complete().doOnComplete { calibration = calibration.copy(enabledState = state) }


    companion object {
        /** The step of [resetCalibration]: the enabled state stays, the calibration is undone. */
        @JvmStatic
        fun resetCalibrationAction(dataSource: CalibrationApiMockDataSource) {
            // The field is replaced right away when this is called, with no Completable around it.
            dataSource.calibration = Calibration(dataSource.calibration.enabledState, CalibrationState.NOT_CALIBRATED)
        }
    }

}
