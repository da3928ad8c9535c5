/*
 * Adapts a GestureApiGroup to the GestureApi interface by forwarding each call with its arguments
 * unchanged. Every Single, Observable and Completable result is passed to singleLogged,
 * observableLogged or completableLogged. Each of these calls also receives the shared
 * SchedulerProvider and a label equal to the method's name. getGEventsList is returned directly as
 * a synchronous list. No state is held beyond the two constructor dependencies.
 */
package com.rentenia.sdk.android.api.ui.feature

import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.GestureApi
import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.gesture.GesturesState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class GestureApiFacade(
        private val gestureApi: GestureApiGroup,
        private val schedulerProvider: SchedulerProvider
) : GestureApi {
    /**
     * This call is made on the calling thread with no Rx wrapper, so any
     * MsdkServiceUnavailableException from the group reaches the caller directly.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getGEventsList(): List<String> =
            gestureApi.getGEventsList()

    /**
     * Each label is a literal copy of the method name, so renaming a method means updating its
     * string by hand.
     */
    override fun getGestureCalibration(): Single<Calibration> =
            gestureApi.getGestureCalibration().singleLogged(schedulerProvider, "getGestureCalibration")

    override fun getGestureState(): Single<GesturesState> =
            gestureApi.getGestureState().singleLogged(schedulerProvider, "getGestureState")

    override fun isVolumeGestureEnabled(): Single<Boolean> =
            gestureApi.isVolumeGestureEnabled().singleLogged(schedulerProvider, "isVolumeGestureEnabled")

    /**
     * This is the only multi-value stream here, so it uses observableLogged rather than the Single
     * or Completable variant.
     */
    override fun observeGestureCalibration(): Observable<CalibrationEvent> =
            gestureApi.observeGestureCalibration().observableLogged(schedulerProvider, "observeGestureCalibration")

    override fun resetGestureCalibration(): Completable =
            gestureApi.resetGestureCalibration().completableLogged(schedulerProvider, "resetGestureCalibration")

    /**
     * settings may be null and is forwarded as-is. An override cannot declare its own default, so
     * any default value comes from GestureApi.
     */
    override fun setGestureCalibration(state: State, settings: CalibrationSettings?): Completable =
            gestureApi.setGestureCalibration(state, settings).completableLogged(schedulerProvider, "setGestureCalibration")

    override fun setGestureEvent(gesture: GEvents, hAction: HEvents, action: State): Completable =
            gestureApi.setGestureEvent(gesture, hAction, action).completableLogged(schedulerProvider, "setGestureEvent")

    override fun setGestureState(action: State): Completable =
            gestureApi.setGestureState(action).completableLogged(schedulerProvider, "setGestureState")

    override fun setVolumeGesture(state: State): Completable =
            gestureApi.setVolumeGesture(state).completableLogged(schedulerProvider, "setVolumeGesture")
}
