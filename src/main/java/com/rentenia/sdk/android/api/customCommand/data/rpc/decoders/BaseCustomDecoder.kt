/*
 * Holds the shared logic for per-service custom-command decoders. Subclasses implement decode to
 * give a request template string and decodeResponse to turn reply bytes into readable text, while
 * decodeFields pairs the template with editable field descriptors. Unknown method ids go through
 * invalidDecode. Replies are read either as a leading status byte or, for notification methods, as
 * a one-byte acknowledgement or a protobuf message rendered as JSON with Gson.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcService
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException

/**
 * Base decoder class for custom commands.
 */
abstract class BaseCustomDecoder() : RpcService() {

    /**
     * UNRECOGNIZED is the value protobuf adds for numbers outside the schema, so it is left out of
     * the choices offered under the key "gender".
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    val genderProtobuf: Pair<String, ProtobufEnum> = run {
        val genders = BosGenderRpcTypes.Gender.entries.filterNot { it == BosGenderRpcTypes.Gender.UNRECOGNIZED }
        genders.map { it.name }.let {
            "gender" to ProtobufEnum(it)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Throws(MsdkException::class)
    abstract fun decode(methodId: Int): String

    /**
     * The default has no field descriptors. Each override here calls decode first, so an unknown
     * id throws before any field map is built.
     */
    @Throws(MsdkException::class)
    open fun decodeFields(methodId: Int): DecodeField = DecodeField(decode(methodId), emptyMap())

    @Throws(
        MsdkException::class,
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    abstract fun decodeResponse(methodId: Int, responseBytes: ByteArray): String

    /**
     * It is typed as String so it can serve as the else branch of a when expression, but it always
     * throws MsdkException.
     */
    @Throws(MsdkException::class)
    fun invalidDecode(methodId: Int): String {
        val methodName = RpcServiceIds.getMethodName(serviceName, methodId)
        throw MsdkException("Invalid Service or Method ID for service = ${serviceName}, method = $methodName")
    }

    /**
     * Only the first byte is read; for example [0x22] gives the no-such-procedure text. Byte.toInt
     * is signed, so bytes from 0x80 up fall to the generic text, and an empty array returns an
     * error string instead of throwing.
     */
    fun parseEmptyResponse(responseBytes: ByteArray): String {
        return if (responseBytes.isNotEmpty()) {
            when (responseBytes[0].toInt()) {
                0x00 -> "Successful Response"
                0x01 -> "Unsuccessful Response: IO Error, couldn't read incoming data"
                0x02 -> "Unsuccessful Response: Ignore, exception occurred but have to be ignored"
                0x21 -> "Unsuccessful Response: No such service, service id not found"
                0x22 -> "Unsuccessful Response: No such procedure, procedure id not found in service"
                0x23 -> "Unsuccessful Response: Decode failed, error decoding request data"
                0x24 -> "Unsuccessful Response: Encode failed, error encoding response data"
                else -> "Unsuccessful Response"
            }
        } else "Error: The response bytes are empty"
    }

    /**
     * A single zero byte acknowledges the subscription; anything else is parsed
     * through the message's static parseFrom(byte[]).
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    inline fun <reified T : GeneratedMessageLite<*, *>> parseNotificationResponse(responseBytes: ByteArray, gson: Gson): String {
        // contentEquals matches exactly one zero byte, so [0, 0] or any longer reply is parsed as
        // a message.
        return if (!responseBytes.contentEquals(byteArrayOf(0))) {
           // parseFrom is static, hence the null receiver. Method.invoke wraps any parse failure
           // in InvocationTargetException, which is why decodeResponse methods declare the
           // reflection exceptions.
           gson.toJson(T::class.java.getMethod("parseFrom", ByteArray::class.java).invoke(null, responseBytes))
        } else {
            "Subscribed notifications"
        }
    }
}
