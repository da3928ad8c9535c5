/*
 * Exposes the public calibration API by forwarding every member to the @RESULT-qualified internal
 * calibration API. Each returned Rx type is wrapped with the matching logged helper, which is
 * given the scheduler provider and the member's name as a tag. No state is kept, so each call
 * builds a fresh stream from the delegate.
 */
package com.rentenia.sdk.android.calibration

import com.rentenia.sdk.android.api.external.CalibrationApi
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import com.rentenia.sdk.annotation.RESULT
import javax.inject.Inject
import app.rx.completableLogged
import app.rx.observableLogged
import app.rx.singleLogged
import app.scheduling2.SchedulerProvider

internal class CalibrationTransportRepository @Inject constructor(
    @RESULT private val calibrationApi: InternalCalibrationApi,
    private val schedulerProvider: SchedulerProvider
) : CalibrationApi {

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "For more comprehensive view of calibrations, use getCalibrations() API"
    )
    /**
     * A getter rather than a stored value, so every read asks the delegate for a new Single.
     */
    override val calibration get() = calibrationApi.getCalibration().singleLogged(schedulerProvider, "getCalibration")

    override val calibrations get() = calibrationApi.getCalibrations().singleLogged(schedulerProvider, "getCalibrations")

    override fun observeCalibration() = calibrationApi.observeCalibration().observableLogged(schedulerProvider, "observeCalibration")

    override fun resetCalibration() = calibrationApi.resetCalibration().completableLogged(schedulerProvider, "resetCalibration")

    /**
     * Settings may be null and are handed straight to the delegate.
     */
    override fun setCalibration(state: State, settings: CalibrationSettings?) = calibrationApi.setCalibration(state, settings).completableLogged(schedulerProvider, "setCalibration")
}
