/*
 * Builds the public calibration model from the internal one by handing each of its three fields to
 * its own injected mapper and combining the results. The constructor takes interface types, so the
 * injection setup decides which implementations run; StateMapper, CalibratedStateMapper and
 * CalibrationModeMapper here implement exactly those types.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationState
import com.rentenia.sdk.android.calibration.impl.entity.Mode
import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.Calibration as PublicCalibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationState as PublicCalibrationState
import com.rentenia.sdk.android.api.model.calibration.Mode as PublicMode
import com.rentenia.sdk.android.api.model.common.State as PublicState

internal class CalibrationMapper @Inject constructor(
    private val stateMapper: Mapper<State, PublicState>,
    private val calibratedStateMapper: Mapper<CalibrationState, PublicCalibrationState>,
    private val calibrationModeMapper: Mapper<Mode, PublicMode>
) : Mapper<Calibration, PublicCalibration> {

    /**
     * The arguments are positional, so their order must follow the public constructor: enabled
     * state, then calibrated state, then mode.
     */
    override fun map(data: Calibration) =
        PublicCalibration(
            stateMapper.map(data.enabledState),
            calibratedStateMapper.map(data.calibratedState),
            calibrationModeMapper.map(data.mode)
        )

}
