/*
 * Declares the transport-specific side of the gesture feature. Most operations come as a pair: a
 * builder returning an IRequest of the transport's message type T, and a parser that turns raw
 * response bytes into a domain value. GestureRequestDataProvider calls a builder and hands its
 * paired parser to the base data provider. The set parsers return Boolean, while the get parsers
 * return entities or State.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface GestureRequestProvider<T> {
    fun getGestureCalibrationRequest(): IRequest<T>
    fun getGestureCalibrationResponse(bytes: ByteArray): GestureCalibration
    fun getGestureCalibrationStateResponse(bytes: ByteArray): CalibrationEvent
    fun getGesturesRequest(): IRequest<T>
    fun getGesturesResponse(data: ByteArray): GesturesState
    fun getVolumeGestureEnabledRequest(): IRequest<T>
    fun getVolumeGestureEnabledResponse(bytes: ByteArray): Boolean
    /**
     * GestureRequestDataProvider uses this as a filter on the raw incoming stream, and it calls
     * getGestureCalibrationStateResponse only on bytes for which this returns true.
     */
    fun isGestureCalibrationStateResponse(bytes: ByteArray): Boolean
    /**
     * Unlike the other request builders, this one returns raw bytes rather than an IRequest.
     */
    fun isGesturesEnabledRequest(): ByteArray
    fun isGesturesEnabledResponse(data: ByteArray): State
    fun resetGestureCalibrationRequest(): IRequest<T>
    fun resetGestureCalibrationResponse(bytes: ByteArray): Boolean
    fun setGestureActionRequest(
        gesture: GEvents,
        hEvents: HEvents,
        state: State
    ): IRequest<T>
    fun setGestureActionResponse(data: ByteArray): Boolean
    fun setGestureCalibrationRequest(state: State, settings: CalibrationSettings?): IRequest<T>
    fun setGestureCalibrationResponse(bytes: ByteArray): Boolean
    fun setGesturesStatusRequest(state: State): IRequest<T>
    fun setGesturesStatusResponse(data: ByteArray): Boolean
    /**
     * setVolumeGesture passes a no-op handler rather than a parser for this request's response.
     */
    fun setVolumeGestureRequest(state: State): IRequest<T>
}
