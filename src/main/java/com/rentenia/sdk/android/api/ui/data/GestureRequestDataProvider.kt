/*
 * Serves gesture operations over a transport. Each call asks the injected request provider for a
 * request object and a response parser and hands both to BaseDataProvider: getData for reads
 * returning a Single, setData for writes returning a Completable. Calibration events take a
 * different path: they come from the raw incoming stream, which is filtered by the request
 * provider's recognizer and then parsed. The class keeps no state of its own beyond the request
 * provider, and the transport goes straight to the base class.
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
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class GestureRequestDataProvider<T> @Inject constructor(
        transport: ITransport<T>,
        private val requestProvider: GestureRequestProvider<T>)
    : BaseDataProvider<T>(transport), GestureDataProvider {

    /**
     * This method throws at call time instead of returning a failing stream, so callers must catch
     * it around the call itself.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getGEventsList(): List<String> {
        throw MsdkServiceUnavailableException()
    }

    /**
     * The request is built as soon as this method runs, before anything subscribes. The parser is
     * passed as a method reference that takes the response bytes.
     */
    override fun getGestureCalibration(): C_2<GestureCalibration> =
            getData(requestProvider.getGestureCalibrationRequest(), requestProvider::getGestureCalibrationResponse)

    override fun getGestureState(): C_2<GesturesState> =
            getData(requestProvider.getGesturesRequest(), requestProvider::getGesturesResponse)
    override fun isVolumeGestureEnabled(): C_2<Boolean> =
            getData(requestProvider.getVolumeGestureEnabledRequest(), requestProvider::getVolumeGestureEnabledResponse)
    /**
     * The filter has to come before the map. The raw stream can carry any incoming message, and
     * without the filter every other message would go through the calibration-event parser.
     */
    override fun observeGestureCalibration(): p_2<CalibrationEvent> =
            observeRawData(null)
                .filter(requestProvider::isGestureCalibrationStateResponse)
                .map(requestProvider::getGestureCalibrationStateResponse)

    /**
     * Write methods pair a request with a Boolean-returning response parser and leave it to
     * setData to turn that into a Completable.
     */
    override fun resetGestureCalibration(): b_2 =
            setData(requestProvider.resetGestureCalibrationRequest(), requestProvider::resetGestureCalibrationResponse)

    override fun setGestureCalibration(state: State, settings: CalibrationSettings?): b_2 =
            setData(requestProvider.setGestureCalibrationRequest(state, settings), requestProvider::setGestureCalibrationResponse)

    override fun setGestureEvent(gesture: GEvents, hAction: HEvents, action: State): b_2 =
            setData(requestProvider.setGestureActionRequest(gesture, hAction, action), requestProvider::setGestureActionResponse)

    override fun setGestureState(action: State): b_2 =
            setData(requestProvider.setGesturesStatusRequest(action), requestProvider::setGesturesStatusResponse)

    // The response payload is ignored.
    override fun setVolumeGesture(state: State): b_2 =
            setData(requestProvider.setVolumeGestureRequest(state)) { }
}
