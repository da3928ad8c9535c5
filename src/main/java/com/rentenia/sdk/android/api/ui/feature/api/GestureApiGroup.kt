/*
 * Declares the gesture contract the SDK exposes. Reads return an RxJava Single, changes return a
 * Completable, and calibration updates arrive as an Observable stream. The four calibration
 * methods are deprecated in favour of InternalCalibrationApi. getGEventsList is the only member
 * that answers synchronously rather than through an Rx type.
 */
package com.rentenia.sdk.android.api.ui.feature.api

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.GesturesState
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface GestureApiGroup {

  @Deprecated("Prefer CalibrationApi",
      ReplaceWith("com.rentenia.sdk.android.calibration.api.InternalCalibrationApi.getCalibration"))
  fun getGestureCalibration(): C_2<Calibration>

  fun getGestureState(): C_2<GesturesState>

  /**
   * Returns a plain Boolean, while setVolumeGesture below takes a State.
   */
  fun isVolumeGestureEnabled(): C_2<Boolean>

  @Deprecated("Prefer CalibrationApi",
      ReplaceWith("com.rentenia.sdk.android.calibration.api.InternalCalibrationApi.observeCalibration"))
  fun observeGestureCalibration(): p_2<CalibrationEvent>

  @Deprecated("Prefer CalibrationApi",
      ReplaceWith("com.rentenia.sdk.android.calibration.api.InternalCalibrationApi.resetCalibration"))
  fun resetGestureCalibration(): b_2

  @Deprecated("Prefer CalibrationApi",
      ReplaceWith("com.rentenia.sdk.android.calibration.api.InternalCalibrationApi.setCalibration"))
  /**
   * settings defaults to null, so Kotlin callers may pass only the state; Java callers get no
   * default and must pass both arguments.
   */
  fun setGestureCalibration(state: State,
                            settings: CalibrationSettings? = null): b_2

  fun setGestureEvent(gesture: GEvents, hAction: HEvents, action: State): b_2

  fun setGestureState(action: State): b_2

  fun setVolumeGesture(state: State): b_2

  @Throws(MsdkServiceUnavailableException::class)
  fun getGEventsList(): List<String>
}
