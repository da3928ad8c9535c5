/*
 * Converts a domain calibration event into the model enum by finding the model constant whose name
 * matches. Both enums must therefore keep identically spelled constants.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent as ModelCalibrationEvent

class CalibrationEventMapper @Inject constructor() : Mapper<CalibrationEvent, ModelCalibrationEvent> {
    /**
     * If no model constant has the same name, first throws NoSuchElementException.
     */
    override fun map(data: CalibrationEvent): ModelCalibrationEvent =
        ModelCalibrationEvent.entries.first { it.name == data.name }
}
