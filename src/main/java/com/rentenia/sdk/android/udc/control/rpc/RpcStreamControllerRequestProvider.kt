/*
 * Builds the RPC requests for the data streamer service and parses its byte responses into
 * protobuf messages. State, channel-list and subscribe requests use the base provider's default
 * request for the named method. Start and stop build typed StreamingStartRequest and
 * StreamingStopRequest messages that carry the stream id. Every request is wrapped in an
 * RpcRequest with the service name and method name from the companion constants, and each parse
 * method is the counterpart used on the reply to one of those requests.
 */
package com.rentenia.sdk.android.udc.control.rpc

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.config.service.ConnectionService.Spp
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.protobuf.BosDataStreamer.DataSource
import com.rentenia.sdk.android.protobuf.BosDataStreamer.GetChannelsInfoResponse
import com.rentenia.sdk.android.protobuf.BosDataStreamer.GetInfoResponse
import com.rentenia.sdk.android.protobuf.BosDataStreamer.NotificationResponse
import com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamInfo
import com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamingStartRequest
import com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamingStopRequest
import com.rentenia.sdk.android.protobuf.BosDataStreamer.TransportChannel
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.transport.utils.HexFormat as DatabaseTransactions

class RpcStreamControllerRequestProvider : BaseRpcProvider() {

    private fun formatChannel(channel: ConnectionService): String {
        SdkLog.d("Formatting channel: spp://${channel.service}")
        return when (channel) {
            is Spp -> "spp://${channel.service}"
            else -> throw MsdkException("channels other than SPP not supported currently")
        }
    }

    fun getGetStateRequest(sid: Int): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("data_streamer", GET_STATE_METHOD), BASE_NAME, GET_STATE_METHOD)
    }

    fun getListChannelsRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("data_streamer", LIST_CHANNELS_METHOD), BASE_NAME, LIST_CHANNELS_METHOD)
    }

    /**
     * The false defaults for both framing flags apply only to direct callers, because
     * RpcStreamControllerApi always passes its own values.
     */
    fun getStartRequest(
        sid: Int,
        source: String,
        channel: ConnectionService,
        usePppFraming: Boolean = false,
        useRtpFraming: Boolean = false
    ): IRequest<GeneratedMessageLite<*, *>> {
        return StreamingStartRequest.newBuilder()
            .setSid(sid)
            .setBosPppFraming(usePppFraming)
            .setRtpFraming(useRtpFraming)
            .setChannel(
                TransportChannel.newBuilder()
                    .setTransport(formatChannel(channel))
                    .build()
            )
            .setSource(
                DataSource.newBuilder()
                    .setName(source)
                    .build()
            )
            .build()
            .let {
                RpcRequest(it, BASE_NAME, METHOD_START)
            }
    }

    fun getStopRequest(sid: Int): IRequest<GeneratedMessageLite<*, *>> {
        return StreamingStopRequest.newBuilder()
            .setSid(sid)
            .build()
            .let {
                RpcRequest(it, BASE_NAME, METHOD_STOP)
            }
    }

    fun getSubscribeRequest(sid: Int): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("data_streamer", SUBSCRIBE_METHOD), BASE_NAME, SUBSCRIBE_METHOD)
    }

    fun parseGetStateResponse(byteArray: ByteArray): StreamInfo? {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which the Single's
        // map turns into an error.
        val response = GetInfoResponse.parseFrom(byteArray)
        // Only the first listed stream is reported; an empty list yields null, which the API turns
        // into INACTIVE.
        return response.streamsList.getOrNull(0)
    }

    fun parseListChannelsResponse(data: ByteArray): GetChannelsInfoResponse {
        return GetChannelsInfoResponse.parseFrom(data)
    }

    fun parseNotification(byteArray: ByteArray): NotificationResponse {
        // The raw payload is logged as hex through DatabaseTransactions.toHex before parsing, so
        // the bytes are visible even if parsing then fails.
        SdkLog.d("DataChain incoming notification ${DatabaseTransactions.toHex(byteArray)}")
        return NotificationResponse.parseFrom(byteArray)
    }

    fun parseStartResponse(byteArray: ByteArray): Boolean {
        // Delegates to the base provider's validation with the expected response name for start;
        // stop does the same with its own name.
        return super.validateResponse(byteArray, RESPONSE_NAME_START)
    }

    fun parseStopResponse(byteArray: ByteArray): Boolean {
        return super.validateResponse(byteArray, RESPONSE_NAME_STOP)
    }

    companion object InitialValues {
        /**
         * The service name is sent with every request, the method constants pick the call, and the
         * RESPONSE_NAME values are passed to validateResponse for start and stop.
         */
        const val BASE_NAME = "bos.data_streamer.data_streamer"
        const val GET_STATE_METHOD = "state"
        const val LIST_CHANNELS_METHOD = "list_channels"
        const val SUBSCRIBE_METHOD = "subscribe"
        const val METHOD_START = "start"
        const val RESPONSE_NAME_START = "startStreamingResponse"
        const val METHOD_STOP = "stop"
        const val RESPONSE_NAME_STOP = "stopStreamingResponse"
    }
}
