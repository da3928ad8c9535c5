/*
 * Runs CalibrationApiRpcImpl against hand-written fakes for the request provider and the
 * transport. Only the members this flow needs return values; every other member throws through
 * error("unused"), so an unexpected call makes the test fail. The transport emits two one-byte
 * payloads to any observer, the provider reads each byte as an entity event ordinal, and
 * CalibrationEventMapper turns the entity events into API events. The test checks that observers
 * see both events after setCalibration completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.calibration.impl.rpc

import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.impl.entity.Calibration as EntityCalibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent as EntityCalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings as EntityCalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.State as EntityState
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.calibration.mapper.CalibrationEventMapper
import com.rentenia.sdk.android.calibration.mapper.DomainStateMapper
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Test

class CalibrationApiRpcImplTest {

    /**
     * Fills the mapper slots this flow does not use; any map call throws.
     */
    private fun <I, O> unused(): Mapper<I, O> = object : Mapper<I, O> {
        override fun map(data: I): O = error("unused")
    }

    /**
     * The request handed back by setCalibrationRequest; it is only passed along, and reading its
     * data throws.
     */
    private val request = object : IRequest<GeneratedMessageLite<*, *>> {
        override val data: GeneratedMessageLite<*, *> get() = error("unused")
    }

    // Every incoming payload is a state response whose first byte is the event's ordinal
    private val provider = object : ICalibrationRequestProvider<GeneratedMessageLite<*, *>> {
        override fun getCalibrationRequest(): IRequest<GeneratedMessageLite<*, *>> = error("unused")
        override fun getCalibrationResponse(bytes: ByteArray): EntityCalibration = error("unused")
        override fun getCalibrationsResponse(bytes: ByteArray): List<EntityCalibration> = error("unused")
        // Every payload is treated as a state response, so none is dropped before decoding.
        override fun isCalibrationStateResponse(bytes: ByteArray): Boolean = true
        // The first byte indexes the entity event values, so the MOVEMENT ordinal byte decodes
        // back to MOVEMENT; a byte outside the ordinal range would throw.
        override fun getCalibrationStateResponse(bytes: ByteArray): EntityCalibrationEvent =
            EntityCalibrationEvent.values()[bytes[0].toInt()]
        override fun resetCalibrationRequest(): IRequest<GeneratedMessageLite<*, *>> = error("unused")
        override fun resetCalibrationResponse(bytes: ByteArray): Boolean = error("unused")
        // The same placeholder request is returned whatever state and settings are asked for.
        override fun setCalibrationRequest(
            state: EntityState,
            calibrationSettings: EntityCalibrationSettings?
        ): IRequest<GeneratedMessageLite<*, *>> = request
        override fun setCalibrationResponse(bytes: ByteArray): Boolean = error("unused")
    }

    // The device streams MOVEMENT and then SUCCESS
    private val transport = object : ITransport<GeneratedMessageLite<*, *>> {
        // A no-op, so the impl can change the response timeout without effect.
        override fun changeResponseTimeoutTo(time: Long) = Unit
        override fun sendData(data: ByteArray): Completable = error("unused")
        override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> = error("unused")
        // The request argument is ignored; Observable.just emits both payloads on subscription and
        // then completes.
        override fun observeIncomingData(request: IRequest<GeneratedMessageLite<*, *>>?): Observable<ByteArray> =
            Observable.just(
                byteArrayOf(EntityCalibrationEvent.MOVEMENT.ordinal.toByte()),
                byteArrayOf(EntityCalibrationEvent.SUCCESS.ordinal.toByte())
            )
        override fun getDataFromTheDevice(request: IRequest<GeneratedMessageLite<*, *>>): Single<ByteArray> = error("unused")
        override fun makeAlive(): Single<Boolean> = error("unused")
        override fun clear() = Unit
    }

    @Test
    fun everyStateOfOneCalibrationReachesObservers() {
        val impl = CalibrationApiRpcImpl(
            unused(), DomainStateMapper(), unused(), CalibrationEventMapper(), provider, transport, TrampolineSchedulers
        )
        // Subscribes first, so the events produced around setCalibration are captured.
        val events = impl.observeCalibration().test()

        impl.setCalibration(State.ON, null).test().assertComplete()

        // Both device states arrive in order, mapped to the API's MOVEMENT and SUCCESS.
        events.assertValues(CalibrationEvent.MOVEMENT, CalibrationEvent.SUCCESS)
    }
}
