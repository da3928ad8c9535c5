/*
 * Runs opposite to most mappers here, turning public calibration settings from callers into the
 * internal settings entity.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings as PublicCalibrationSettings

internal class CalibrationSettingsMapper @Inject constructor() :
    Mapper<PublicCalibrationSettings, CalibrationSettings> {

    override fun map(data: PublicCalibrationSettings) = data.run {
        // Five fields are copied unchanged; the sixth, positional argument is always false,
        // whatever the input holds.
        CalibrationSettings(
            phase = phase,
            delay = delay,
            duration = duration,
            orientation = orientation,
            mode = mode,
            false
        )
    }
}
