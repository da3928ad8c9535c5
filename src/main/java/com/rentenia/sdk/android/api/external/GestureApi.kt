/*
 * Controls gesture settings: an overall gesture State, calibration, pairings of GEvents with
 * HEvents, and a volume gesture. Most calls are reactive, with Single for reads, Completable for
 * writes and Observable for calibration events. The calibration calls carry replacements pointing
 * to CalibrationApi, and the interface as a whole points to CalibrationApi or UiApi.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.GesturesState
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.Throws

@Deprecated("Prefer CalibrationApi or UiApi",
        replaceWith = ReplaceWith("com.rentenia.sdk.android.api.external.CalibrationApi"))
interface GestureApi {

    fun getGestureState(): Single<GesturesState>

    fun setGestureState(state: State): Completable

    @Deprecated("Prefer CalibrationApi",
            replaceWith = ReplaceWith("com.rentenia.sdk.android.api.external.CalibrationApi.getCalibration"))
    fun getGestureCalibration() : Single<Calibration>

    @Deprecated("Prefer CalibrationApi",
            replaceWith = ReplaceWith("com.rentenia.sdk.android.api.external.CalibrationApi.observeCalibration"))
    fun observeGestureCalibration() : Observable<CalibrationEvent>

    @Deprecated("Prefer CalibrationApi",
            replaceWith = ReplaceWith("com.rentenia.sdk.android.api.external.CalibrationApi.resetCalibration"))
    fun resetGestureCalibration() : Completable

    @Deprecated("Prefer CalibrationApi",
            replaceWith = ReplaceWith("com.rentenia.sdk.android.api.external.CalibrationApi.setCalibration"))
    /**
     * settings defaults to null, so a caller can change only the calibration State without passing
     * settings.
     */
    fun setGestureCalibration(state: State, settings: CalibrationSettings? = null) : Completable

    /**
     * Unlike the other calls here, this returns a plain list synchronously, and it declares
     * MsdkServiceUnavailableException so that Java callers see it as a checked exception.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getGEventsList(): List<String>

    /**
     * Pairs one GEvents value with one HEvents value and turns that pairing on or off through
     * state.
     */
    fun setGestureEvent(GEvent: GEvents, HEvent: HEvents, state: State): Completable

    fun setVolumeGesture(state: State): Completable

    fun isVolumeGestureEnabled(): Single<Boolean>
}
