/*
 * Copies model calibration settings into the domain form, carrying phase, delay and duration
 * across unchanged.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings as DomainCalibrationSettings

class DomainCalibrationSettingsMapper @Inject constructor() : Mapper<CalibrationSettings, DomainCalibrationSettings> {
    /**
     * The arguments are passed by position, so reordering the domain constructor's parameters
     * could swap values without a compile error if their types match.
     */
    override fun map(data: CalibrationSettings): DomainCalibrationSettings =
        DomainCalibrationSettings(data.phase, data.delay, data.duration)
}
