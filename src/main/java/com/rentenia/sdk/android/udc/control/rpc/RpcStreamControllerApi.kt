/*
 * Implements the stream controller contract over an RPC transport. Each call builds a protobuf
 * request through the request provider and sends it through the transport, then turns the raw
 * response bytes back into domain values with the injected mappers. One-shot calls (state, channel
 * list, start, stop) use getDataFromTheDevice and yield a Single or Completable, while subscribe
 * uses observeIncomingData and yields an Observable of stream states. Parsing and mapping run
 * inside map, so any exception they throw reaches subscribers as an error signal.
 */
package com.rentenia.sdk.android.udc.control.rpc

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.protobuf.BosDataStreamer.GetChannelsInfoResponse.ChannelsInfo
import com.rentenia.sdk.android.protobuf.BosDataStreamer.NotificationResponse
import com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamInfo
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

class RpcStreamControllerApi @Inject constructor(
    private val transport: ITransport<GeneratedMessageLite<*, *>>,
    private val requestProvider: RpcStreamControllerRequestProvider,
    private val streamStateMapper: @JvmSuppressWildcards Mapper<StreamInfo, DataStreamState>,
    private val channelInfoMapper: @JvmSuppressWildcards Mapper<ChannelsInfo, ConnectionService?>,
    private val notificationMapper: @JvmSuppressWildcards Mapper<NotificationResponse, DataStreamState>
) : IStreamControllerApi {
    override fun getState(sid: Int): C_2<DataStreamState> {
        return transport.getDataFromTheDevice(requestProvider.getGetStateRequest(sid))
            .map { getStateResponse(it) }
    }

    override fun listAlgo(): C_2<List<ConnectionService>> {
        // Algorithm listing makes no transport call here; subscribers get
        // MsdkServiceUnavailableException at once.
        return C_2.error(MsdkServiceUnavailableException("to be added in UDC v2"))
    }

    override fun listChannels(): C_2<List<ConnectionService>> {
        return transport.getDataFromTheDevice(requestProvider.getListChannelsRequest())
            .map { listChannelsResponse(it) }
    }

    override fun start(
        sid: Int,
        source: String,
        channel: ConnectionService,
        usePppFraming: Boolean,
        useRtpFraming: Boolean
    ): b_2 {
        // ignoreElement drops the parsed Boolean, so completion only means that a response arrived
        // and parsed without throwing.
        return transport.getDataFromTheDevice(
            requestProvider.getStartRequest(sid, source, channel, usePppFraming, useRtpFraming)
        ).map(requestProvider::parseStartResponse)
            .ignoreElement()
    }

    override fun stop(sid: Int): b_2 {
        return transport.getDataFromTheDevice(requestProvider.getStopRequest(sid))
            .map(requestProvider::parseStopResponse)
            .ignoreElement()
    }

    override fun subscribe(sid: Int): p_2<DataStreamState> {
        // The first item from the incoming stream is skipped, so only later messages are parsed as
        // notifications and mapped to states.
        return transport.observeIncomingData(requestProvider.getSubscribeRequest(sid))
            .skip(1L)
            .map {
                subscribeResponse(it)
            }
    }

    // A missing or unmapped stream is reported as inactive
    private fun getStateResponse(response: ByteArray): DataStreamState {
        return requestProvider.parseGetStateResponse(response)
            ?.let {
                streamStateMapper.map(it)
            } ?: DataStreamState.INACTIVE
    }

    private fun listChannelsResponse(response: ByteArray): List<ConnectionService> {
        val notification = requestProvider.parseListChannelsResponse(response)
        // Entries whose names the channel mapper does not recognise map to null and are left out,
        // so an unrecognised channel shortens the list rather than failing it.
        return notification.channelsList.mapNotNull {
            channelInfoMapper.map(it)
        }
    }

    private fun subscribeResponse(response: ByteArray): DataStreamState {
        return notificationMapper.map(requestProvider.parseNotification(response))
    }
}
