/*
 * Turns an internal calibration state into the public constant with the same name.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.CalibrationState as PublicCalibrationState

internal class CalibratedStateMapper @Inject constructor() : Mapper<CalibrationState, PublicCalibrationState> {
    /**
     * Matches by name only; if no public constant has that name, first throws
     * NoSuchElementException.
     */
    override fun map(data: CalibrationState): PublicCalibrationState =
        PublicCalibrationState.values().first { it.name == data.name }
}
