/*
 * Fails every gesture operation with MsdkServiceUnavailableException and never touches a
 * transport. Reactive methods return error streams that fail when subscribed. getGEventsList
 * instead throws directly when called. One exception object, created with the provider, serves
 * every call. Because the class is injectable with no arguments, it can be bound in place of the
 * transport-backed provider without changing callers.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class GestureUnavailableDataProvider @Inject constructor() : GestureDataProvider {

    /**
     * This single instance is reused across all calls and subscribers, so every failure delivers
     * the same exception object.
     */
    private val unavailableException = MsdkServiceUnavailableException()

    @Throws(MsdkServiceUnavailableException::class)
    override fun getGEventsList(): List<String> = throw unavailableException

    /**
     * Single.error sends onError to each subscriber as it subscribes and emits no value.
     */
    override fun getGestureCalibration(): C_2<GestureCalibration> = C_2.error(unavailableException)

    override fun getGestureState(): C_2<GesturesState> = C_2.error(unavailableException)

    override fun isVolumeGestureEnabled(): C_2<Boolean> = C_2.error(unavailableException)

    /**
     * Observable.error ends the stream at once with no items.
     */
    override fun observeGestureCalibration(): p_2<CalibrationEvent> = p_2.error(unavailableException)

    override fun resetGestureCalibration(): b_2 = b_2.error(unavailableException)

    override fun setGestureCalibration(state: State, settings: CalibrationSettings?): b_2 = b_2.error(unavailableException)

    override fun setGestureEvent(gesture: GEvents, hAction: HEvents, action: State): b_2 = b_2.error(unavailableException)

    override fun setGestureState(action: State): b_2 = b_2.error(unavailableException)

    override fun setVolumeGesture(state: State): b_2 = b_2.error(unavailableException)

}
