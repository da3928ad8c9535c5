/*
 * Turns an internal calibration event into the public event constant whose name is identical.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent as PublicCalibrationEvent

internal class CalibrationEventMapper @Inject constructor() : Mapper<CalibrationEvent, PublicCalibrationEvent> {
    /**
     * Renaming a constant on either side breaks the match, and first then throws
     * NoSuchElementException.
     */
    override fun map(data: CalibrationEvent): PublicCalibrationEvent =
        PublicCalibrationEvent.values().first { it.name == data.name }
}
