/*
 * Converts a domain calibration state into the model enum by matching constant names. Renaming a
 * constant in either enum breaks this lookup.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.CalibrationState as ModelCalibrationState

class CalibrationStateMapper @Inject constructor() : Mapper<CalibrationState, ModelCalibrationState> {
    /**
     * A name missing from the model enum makes first throw NoSuchElementException.
     */
    override fun map(data: CalibrationState): ModelCalibrationState =
        ModelCalibrationState.entries.first { it.name == data.name }
}
