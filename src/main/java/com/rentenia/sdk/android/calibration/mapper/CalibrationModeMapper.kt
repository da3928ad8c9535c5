/*
 * Translates the internal calibration mode to the public mode through one explicit branch per
 * value.
 */
package com.rentenia.sdk.android.calibration.mapper

import com.rentenia.sdk.android.calibration.impl.entity.Mode
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.Mode as PublicMode

internal class CalibrationModeMapper @Inject constructor() : Mapper<Mode, PublicMode> {
    /**
     * There is no else branch, so adding a Mode value fails compilation until it is mapped here.
     */
    override fun map(data: Mode) = when (data) {
        Mode.ONE_STEP -> PublicMode.ONE_STEP
        Mode.TWO_STEPS -> PublicMode.TWO_STEPS
    }
}
