/*
 * Carries the spatial-audio operations over the RPC transport. The request provider builds each
 * request, and the same provider parses the reply bytes. Writes go through
 * BaseDataProvider.setData; reads use getDataFromTheDevice or observeIncomingData. The HRTF
 * override read is shared between a one-shot query and a subscribed stream.
 */
package com.rentenia.sdk.android.device.dolby.data.rpc

import app.rx.mapNotNull
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialDataProvider
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialRequestProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class DolbySpatialRpcDataProvider @Inject constructor(
    @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
    @RPC private val requestProvider: IDolbySpatialRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), IDolbySpatialDataProvider {

    /**
     * Both setters use setData, pairing a built request with the request provider's matching
     * response parser.
     */
    override fun enableGaltetoHRTFProcessing(enabled: State) =
        setData(
            requestProvider.provideSetHRTFOverrideRequest(enabled),
            requestProvider::parseSetHRTFOverrideResponse
        )

    /**
     * Check if the device is able to be in a "Client HRTF Processing" state.
     */
    override fun getClientHRTFProcessingSupported() =
        transport.getDataFromTheDevice(
            requestProvider.provideGetClientHRTFProcessingSupportedRequest()
        ).map { parseClientHrtfSupport(this, it) }

    /**
     * firstOrError keeps only the first state produced, and fails if the incoming stream completes
     * before any reply.
     */
    override fun getGaltetoHRTFProcessingState(): C_2<State> =
        observeHRTFProcessingWithOptionalSubscription(subscribe = false)
            .flatMap { bytes -> parseHrtfOverride(this, bytes) }
            .firstOrError()

    /**
     * Replies whose override parses to null are dropped, not resolved through the client-support
     * fallback used by getGaltetoHRTFProcessingState.
     */
    override fun observeGaltetoHRTFProcessingState() =
        observeHRTFProcessingWithOptionalSubscription(subscribe = true)
            .mapNotNull { readHrtfOverride(this, it) }
            .map { it.asGaltetoState() }

    override fun setClientHRTFProcessingSupported(supported: Boolean) =
        setData(
            requestProvider.provideSetClientHRTFProcessingSupportedRequest(supported),
            requestProvider::parseSetClientHRTFProcessingSupportedResponse
        )

    /**
     * The flag goes into the request unchanged: false for the one-shot read, true for the observed
     * stream.
     */
    private fun observeHRTFProcessingWithOptionalSubscription(subscribe: Boolean) =
        transport.observeIncomingData(
            requestProvider
                .provideReadHRTFOverrideRequest(subscribe = subscribe)
        )

    companion object {
        // The Rx adapter CalibrationRpcOperator hands its value to the wrapped step.
        @JvmStatic
        fun mapSpatialState(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapSpatialResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapSpatialSettings(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapSpatialStatus(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun parseClientHrtfSupport(provider: DolbySpatialRpcDataProvider, bytes: ByteArray): State = with(provider) {
            // A reply without the flag throws MsdkException, so the Single fails instead of
            // emitting.
            requestProvider.parseGetClientHRTFProcessingSupportedRequest(bytes)
                ?.asGaltetoState()
                    ?: throw MsdkException("client support not set")
        }

        @JvmStatic
        fun parseHrtfOverride(provider: DolbySpatialRpcDataProvider, bytes: ByteArray): p_2<State> = with(provider) {
            // If an override is present, true maps to ON and false to OFF. If it is absent, client
            // support is fetched and inverted, e.g. ON yields OFF.
            requestProvider.parseReadHRTFOverrideResponse(bytes)?.let {
                p_2.just(it.asGaltetoState())
            } ?: getClientHRTFProcessingSupported()
                .map { it.toggleGaltetoState() }
                .toObservable()
        }

        // Returns null when the reply holds no override, which mapNotNull then filters out.
        @JvmStatic
        fun readHrtfOverride(provider: DolbySpatialRpcDataProvider, bytes: ByteArray): Boolean? =
            provider.requestProvider.parseReadHRTFOverrideResponse(bytes)

        // Any value other than ON becomes ON.
        private fun State.toggleGaltetoState() =
            if (this == State.ON) State.OFF else State.ON

        private fun Boolean.asGaltetoState() = when (this) {
            true -> State.ON
            false -> State.OFF
        }

        /** The map steps of observeGaltetoHRTFProcessingState and parseHrtfOverride (see StaticDispatchFunction). */
        @JvmStatic
        fun toHrtfState(value: Boolean): State = value.asGaltetoState()

        // Exposes the private toggle outside the companion.
        @JvmStatic
        fun invertState(state: State): State = state.toggleGaltetoState()
    }
}
