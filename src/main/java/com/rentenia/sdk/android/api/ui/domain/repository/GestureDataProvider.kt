/*
 * Declares the gesture operations a data layer must supply: gesture events and state, the volume
 * gesture, and gesture calibration. Writes return Completable and reads return Single. Calibration
 * progress comes as an Observable stream of CalibrationEvent. Only the event-name list is returned
 * synchronously.
 */
package com.rentenia.sdk.android.api.ui.domain.repository

import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState

interface GestureDataProvider {

    fun setGestureEvent(gesture: GEvents, hAction: HEvents, action: State): Completable
    fun setGestureState(action: State): Completable
    fun getGestureState(): Single<GesturesState>
    fun getGestureCalibration(): Single<GestureCalibration>
    fun resetGestureCalibration(): Completable
    fun observeGestureCalibration(): Observable<CalibrationEvent>
    /**
     * settings defaults to null, so callers can change the calibration State without building any
     * CalibrationSettings.
     */
    fun setGestureCalibration(state: State, settings: CalibrationSettings? = null): Completable
    /**
     * Unlike every other member, this returns a plain list rather than an Rx type and is declared
     * to throw MsdkServiceUnavailableException, which Kotlin callers are not forced to catch.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getGEventsList(): List<String>
    fun setVolumeGesture(state: State): Completable
    fun isVolumeGestureEnabled(): Single<Boolean>
}
