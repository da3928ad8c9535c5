/*
 * Implements `InternalCalibrationApi` over the `ByteArray` variants of the calibration use cases.
 * The SDK's domain models are translated to internal entities before a call, and results are
 * translated back inside the Rx chain. Read paths (`getCalibration`, `getCalibrations`,
 * `observeCalibration`) map each emitted entity to its domain form. Writes (`setCalibration`,
 * `resetCalibration`) pass the request on without mapping a result. The class holds no state of
 * its own beyond the injected mappers and use cases.
 */
package com.rentenia.sdk.android.calibration.impl.at

import com.rentenia.sdk.android.api.model.calibration.Calibration as DomainCalibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent as DomainCalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings as DomainCalibrationSettings
import com.rentenia.sdk.android.api.model.common.State as DomainState
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.calibration.impl.usecase.GetCalibrationUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.ObserveCalibrationStateUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.ResetCalibrationUseCase
import com.rentenia.sdk.android.calibration.impl.usecase.SetCalibrationUseCase
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Mappers run in two directions: domain to entity for inputs (settings, state) and entity to
 * domain for outputs (calibration, event).
 */
internal class CalibrationApiAtImpl @Inject constructor(
    private val domainCalibrationSettingsMapper: Mapper<DomainCalibrationSettings, CalibrationSettings>,
    private val domainStateMapper: Mapper<DomainState, State>,
    private val calibrationMapper: Mapper<Calibration, DomainCalibration>,
    private val calibrationEventMapper: Mapper<CalibrationEvent, DomainCalibrationEvent>,
    private val setCalibrationUseCase: SetCalibrationUseCase<ByteArray>,
    private val getCalibrationUseCase: GetCalibrationUseCase<ByteArray>,
    private val observeCalibrationStateUseCase: ObserveCalibrationStateUseCase<ByteArray>,
    private val resetCalibrationUseCase: ResetCalibrationUseCase<ByteArray>

) : InternalCalibrationApi {

    /**
     * Helpers take the instance explicitly because companion members cannot reach the private
     * mapper fields through `this`.
     */
    companion object {

        @JvmStatic
        private fun mapCalibration(impl: CalibrationApiAtImpl, calibration: Calibration) = impl.calibrationMapper.map(calibration)

        @JvmStatic
        private fun wrapCalibrationInList(calibration: DomainCalibration) = listOf(calibration)

        @JvmStatic
        private fun mapCalibrationEvent(impl: CalibrationApiAtImpl, event: CalibrationEvent) = impl.calibrationEventMapper.map(event)
    }

    /**
     * Mapping runs per success value inside `map`, so an error from the use case skips the mapper.
     * An exception thrown by the mapper reaches the subscriber as `onError`.
     */
    override fun getCalibration(): C_2<DomainCalibration> =
            getCalibrationUseCase.invoke()
                    .map { mapCalibration(this, it) }

    /**
     * Always emits a list with exactly one element, the single calibration from `getCalibration`;
     * it fails whenever that call fails.
     */
    override fun getCalibrations(): C_2<List<DomainCalibration>> =
            getCalibration()
                    .map { wrapCalibrationInList(it) }

    /**
     * Each state event from the use case is mapped on arrival, so the stream's completion and
     * errors pass through unchanged.
     */
    override fun observeCalibration(): p_2<DomainCalibrationEvent> =
            observeCalibrationStateUseCase.invoke()
                    .map { mapCalibrationEvent(this, it) }

    /**
     * Returns the use case's `Completable` as is.
     */
    override fun resetCalibration(): b_2 =
            resetCalibrationUseCase.invoke()

    /**
     * Mappers run at call time, before the use case is invoked, not at subscription. A null
     * `settings` skips its mapper and passes null through, while `state` is always mapped.
     */
    override fun setCalibration(state: DomainState, settings: DomainCalibrationSettings?) =
            setCalibrationUseCase.invoke(domainStateMapper.map(state), settings?.let { domainCalibrationSettingsMapper.map(it) })
}
