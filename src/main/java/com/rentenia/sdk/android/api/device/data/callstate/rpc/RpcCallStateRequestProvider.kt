/*
 * Builds the mode_info subscription request and turns its ModeInfoResponse frames into CallState
 * values. RpcCallStateDataProvider uses subscribeCallStateRequest to start the stream,
 * isSinkStatus to drop frames, and getCallStateResponse to map the frames that remain. Both
 * decoders catch parse failures and return a fallback value rather than throwing into the stream.
 */
package com.rentenia.sdk.android.api.device.data.callstate.rpc

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.ModeInfoRequest
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.ModeInfoResponse
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.SinkStatus
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

class RpcCallStateRequestProvider @Inject constructor() : BaseRpcProvider(),
        ICallStateRequestProvider<GeneratedMessageLite<*, *>> {

    /**
     * Folds the detailed sink statuses into a few buckets. For example, STATUS_CALL_ACTIVE_HELD
     * and STATUS_CALL_ACTIVE_OUTGOING both give ACTIVE, and STATUS_CONNECTED gives IDLE.
     */
    override fun getCallStateResponse(bytes: ByteArray): CallState {
        return try {
            // Any status not listed here, such as STATUS_UNSPECIFIED, falls to UNKNOWN.
            when (BosDeviceInfoRpc.ModeInfoResponse.parseFrom(bytes).sinkStatus) {
                SinkStatus.STATUS_CALL_INCOMING -> CallState.INCOMING
                SinkStatus.STATUS_CALL_OUTGOING -> CallState.INCOMING
                SinkStatus.STATUS_STREAMING -> CallState.STREAMING
                SinkStatus.STATUS_IDLE -> CallState.IDLE
                SinkStatus.STATUS_CONNECTED -> CallState.IDLE
                SinkStatus.STATUS_CALL_ACTIVE -> CallState.ACTIVE
                SinkStatus.STATUS_CALL_ACTIVE_INCOMING -> CallState.ACTIVE
                SinkStatus.STATUS_CALL_ACTIVE_HELD -> CallState.ACTIVE
                SinkStatus.STATUS_CALL_ACTIVE_OUTGOING -> CallState.ACTIVE

                else -> CallState.UNKNOWN
            }
        } catch (ex: Exception) {
            // Malformed bytes also give UNKNOWN, so a bad frame never ends the Observable with an
            // error.
            CallState.UNKNOWN
        }
    }

    /**
     * Subscription Request
     */
    override val subscribeCallStateRequest: IRequest<GeneratedMessageLite<*, *>> get() {

        // This is a property getter, so every access builds a fresh request object.
        val infoBuilder = ModeInfoRequest.newBuilder()
        // Sets the subscribe flag on the request, which matches the streaming use in
        // observeCallState.
        infoBuilder.subscribe = true
        val request = infoBuilder.build()
        // The service name and method name together route the call on the RPC transport.
        return RpcRequest(request, "bos.device.device", "mode_info")
    }

    /**
     * Filter
     */
    override fun isSinkStatus(bytes: ByteArray): Boolean {
        return try {
            // Returns true only when the bytes parse and sinkStatus is something other than
            // STATUS_UNSPECIFIED.
            ModeInfoResponse.parseFrom(bytes).sinkStatus != SinkStatus.STATUS_UNSPECIFIED
        } catch (ex: Exception) {
            // Unparseable bytes count as no status, so they are filtered out rather than raised as
            // errors.
            false
        }
    }
}
