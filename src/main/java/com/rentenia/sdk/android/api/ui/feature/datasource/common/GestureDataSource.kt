/*
 * Implements GestureApiGroup by passing each Rx call to GestureDataProvider and converting between
 * public SDK models and domain entities with injected Mappers. Arguments become domain types
 * before the provider is called. Results pass through map on the returned Single or Observable, so
 * a result-mapping failure reaches the subscriber as an error. Several types share names across
 * both packages, so the domain versions are imported and the public ones are written fully
 * qualified.
 */
package com.rentenia.sdk.android.api.ui.feature.datasource.common

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

/**
 * The seven mappers split by direction: the four named domain* turn caller arguments into domain
 * entities, and the three named gesture* turn provider results into public models.
 */
class GestureDataSource @Inject constructor(private val dataProvider: GestureDataProvider,
                                            private val domainCalibrationSettingsMapper: Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>,
                                            private val domainStateMapper: Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>,
                                            private val gestureCalibrationMapper: Mapper<GestureCalibration, Calibration>,
                                            private val gestureCalibrationStateMapper: Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>,
                                            private val domainGEventsMapper: Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>,
                                            private val domainHEventsMapper: Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>,
                                            private val gesturesStateMapper: Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>)
    : GestureApiGroup {

  override fun getGestureCalibration(): C_2<Calibration> =
      dataProvider.getGestureCalibration()
          .map(gestureCalibrationMapper::map)

  override fun getGestureState(): C_2<com.rentenia.sdk.android.api.model.gesture.GesturesState> =
      dataProvider.getGestureState()
          .map(gesturesStateMapper::map)

  /**
   * The provider already yields a Boolean, so its Single is returned unchanged with no mapper.
   */
  override fun isVolumeGestureEnabled(): C_2<Boolean> =
      dataProvider.isVolumeGestureEnabled()

  override fun observeGestureCalibration(): p_2<com.rentenia.sdk.android.api.model.calibration.CalibrationEvent> =
      dataProvider.observeGestureCalibration()
          .map(gestureCalibrationStateMapper::map)

  override fun resetGestureCalibration(): b_2 =
      dataProvider.resetGestureCalibration()

  /**
   * Both mappers run when this method is called, before anything subscribes, so a mapping failure
   * throws to the caller rather than arriving through the Completable; the setters below behave
   * the same way. A null settings skips its mapper via ?.let and reaches the provider as null.
   */
  override fun setGestureCalibration(state: State,
                                     settings: CalibrationSettings?)
      : b_2 =
      dataProvider.setGestureCalibration(domainStateMapper.map(state),
          settings?.let(domainCalibrationSettingsMapper::map))

  /**
   * The three mappers run left to right (gesture, then hAction, then action), so the first one
   * that fails stops the others and the provider call.
   */
  override fun setGestureEvent(gesture: GEvents, hAction: HEvents, action: State)
      : b_2 =
      dataProvider.setGestureEvent(domainGEventsMapper.map(gesture),
          domainHEventsMapper.map(hAction),
          domainStateMapper.map(action))

  override fun setGestureState(action: State): b_2 =
      dataProvider.setGestureState(domainStateMapper.map(action))

  override fun setVolumeGesture(state: State): b_2 =
      dataProvider.setVolumeGesture(domainStateMapper.map(state))

  @Throws(MsdkServiceUnavailableException::class)
  override fun getGEventsList(): List<String> =
      throw MsdkServiceUnavailableException()

}
