/*
 * Adapts one gRPC client call to the framed RPC transport. sendMessage serialises a protobuf
 * request, prefixes a four-byte header, wraps it with OutgoingFrame and pushes it to the shared
 * PublishSubject. getAbortMessage builds an ABORT frame the same way with no payload. Responses
 * come back through received, which parses them with the response marshaller and returns a status
 * byte followed by the message's text form. When parsing fails, received returns a lone error code
 * instead.
 */
package com.rentenia.sdk.android.transport.rpc

import io.reactivex.rxjava3.subjects.PublishSubject as k
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.common.OutgoingFrame
import com.rentenia.sdk.android.transport.common.TransportLayerProtocol
import com.rentenia.sdk.android.transport.rpc.BosRpcHeader.BosRpcMessageType
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import com.google.protobuf.AbstractMessageLite
import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.StatusRuntimeException
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.experimental.or

/**
 * Header fields are read from methodDescription each time a frame is built.
 */
internal class RenteniaClientCall<RequestT, ResponseT>(
    private val methodDescription: MethodDescription,
    private var responseMarshaller: MethodDescriptor.Marshaller<ResponseT>,
    private val sendSubject: k<RpcRequestData>
) : ClientCall<RequestT, ResponseT>(), RpcServiceListener, AbortableService {
    private var numMessages: Int = 0

    /**
     * Same layout as BosRpcHelper.getRequestHeader: REQUEST gives first byte 0x10, ABORT gives
     * 0x1C.
     */
    private fun frameHeaderCreate(type: BosRpcMessageType): ByteArray {
        val result = ByteArray(BosRpcHeader.headerLength)

        result[0] = (type.value shl BosRpcHeader.flagMessageTypeShift and BosRpcHeader.flagMessageTypeMask).toByte()
        result[0] = result[0] or BosRpcHeader.flagFinalMask
        result[BosRpcHeader.service_id_position] = methodDescription.bosServiceId.toByte()
        result[BosRpcHeader.method_id_position] = methodDescription.bosMethodId.toByte()
        result[BosRpcHeader.message_tag_position] = methodDescription.messageTag.toByte()

        return result
    }

    private fun getSendData(message: ByteArray, type: BosRpcMessageType): ByteArray {
        // The frame body is the header followed by the payload; an empty payload, as for abort,
        // leaves just the four header bytes.
        val data = ByteArray(BosRpcHeader.headerLength + message.size)
        System.arraycopy(frameHeaderCreate(type), 0, data, 0, BosRpcHeader.headerLength)
        if (message.size != 0) {
            System.arraycopy(message, 0, data, BosRpcHeader.headerLength, message.size)
        }

        val sendData = OutgoingFrame.compose(TransportLayerProtocol.TRANSPORT_LAYER_BOSRPC, true, data)
        return sendData
    }

    override fun received(data: ByteArray, finalByte: Boolean): ByteArray {
        return try {
            ByteArrayInputStream(data, 0, data.size).use { inputStream ->
                val decoded = responseMarshaller.parse(inputStream)

                SdkLog.d("decoded\n${decoded}")

                // Prefix byte: 0 for the final response, 2 otherwise
                val statusByte: Byte = when (finalByte) {
                    true -> 0
                    false -> 2
                }

                // The result is the status byte plus the decoded message's toString bytes, not its
                // protobuf encoding.
                byteArrayOf(statusByte) + decoded.toString().toByteArray()
            }
        } catch (e: IOException) {
            SdkLog.e(e)
            // 1 is the IO error code, one of the codes BaseRpcProvider.getPayload maps.
            byteArrayOf(1)

        } catch (e: StatusRuntimeException) {
            // On a status error the incoming first byte picks the reply: 0 becomes 2, a known
            // error code is passed back, and anything else or empty input becomes 0x21.
            if (data.isNotEmpty()) {
                return when (data[0]) {
                    0x00.toByte() -> {
                        byteArrayOf(2)
                    }
                    0x23.toByte(), // decoding failure
                    0x24.toByte(), // encoding failure
                    0x21.toByte(), // no such service
                    0x22.toByte() -> { // no such procedure
                        byteArrayOf(data[0])
                    }

                    else -> {
                        byteArrayOf(0x21)
                    }
                }
            }

            return byteArrayOf(0x21)
        }
    }

    override fun halfClose() {}

    override fun sendMessage(message: RequestT) {
        // Only protobuf lite messages are sent; a message of any other type is ignored and no
        // frame goes out.
        if (message is AbstractMessageLite<*, *>) {
            val messageData = message.toByteArray()

            val data = getSendData(messageData, BosRpcMessageType.REQUEST)
            SdkLog.d("RenteniaClientCall SendRpcData $methodDescription")
            // Calls are started on several threads at once; the subject's observers (merged in
            // RpcTransport) drop an item that comes while another is delivered, so items go one at a time.
            synchronized(sendSubject) { sendSubject.onNext(RpcRequestData(data, methodDescription)) }
        }
    }

    override fun cancel(message: String?, cause: Throwable?) {}

    override fun request(numMessages: Int) {
        this.numMessages = numMessages
    }

    /**
     * No listener is kept: decoded responses leave through received's return value rather than
     * through a ClientCall.Listener.
     */
    override fun start(responseListener: ClientCall.Listener<ResponseT>, headers: Metadata) {
    }

    override fun getAbortMessage(): ByteArray {
        return getSendData(byteArrayOf(), BosRpcMessageType.ABORT)
    }
}
