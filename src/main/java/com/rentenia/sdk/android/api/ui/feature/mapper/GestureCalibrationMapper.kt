/*
 * Assembles a model calibration from a domain gesture calibration by converting its enabled state
 * and its calibration state separately.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationState
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.calibration.CalibrationState as ModelCalibrationState
import com.rentenia.sdk.android.api.ui.domain.entity.State as DomainState

class GestureCalibrationMapper @Inject constructor(
    private val stateMapper: Mapper<State, DomainState>,
    private val calibrationStateMapper: Mapper<CalibrationState, ModelCalibrationState>
) : Mapper<GestureCalibration, Calibration> {
    /**
     * The two mappers run in opposite directions. stateMapper is declared model-to-domain, so
     * reverseMap produces the model state. calibrationStateMapper is declared domain-to-model, so
     * map is used.
     */
    override fun map(data: GestureCalibration) = Calibration(
        stateMapper.reverseMap(data.enabledState),
        calibrationStateMapper.map(data.calibrationState)
    )
}
