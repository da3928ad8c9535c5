package com.rentenia.sdk.android.api.internal

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Converts custom commands between JSON strings and the binary representation
 * used for the communication with the device.
 */
interface CustomCommandApi {
    /**
     * Takes the command bytes as they are, with no serviceId or methodId addressing, unlike the
     * other members.
     */
    fun sendCustomCommand(command: ByteArray): C_2<*>

    /**
     * Returns the [DecodeField] for the given service and method.
     *
     * @param serviceId addressing to identify the correct service and method
     * @param methodId addressing to identify the correct service and method
     */
    @Throws(MsdkException::class)
    fun decode(serviceId: Int, methodId: Int): DecodeField

    /**
     * Convert a JSON String into the internal binary representation used
     * for the comms to the device.
     *
     * @param serviceId addressing to identify the correct service and method
     * @param methodId addressing to identify the correct service and method
     * @param payloadJsonString valid JSON String representing the params.
     * @return model object containing properties necessary to send the message.
     */
    @Throws(MsdkException::class)
    fun encode(serviceId: Int, methodId: Int, payloadJsonString: String): CustomRequest

    /**
     * Convert binary response message into a JSON String representation.
     *
     * @param serviceId addressing to identify the correct service and method
     * @param methodId addressing to identify the correct service and method
     * @param responseBytes response bytes to be converted to JSON String
     * @return String representing binary data as JSON.
     */
    @Throws(
        MsdkException::class,
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decodeResponse(serviceId: Int, methodId: Int, responseBytes: ByteArray): String

    /**
     * Creates a [p_2] which will call the specific request command.
     *
     * @param request parameters of the request to be sent
     */
    fun observeCustomCommand(request: CustomRequest): p_2<*>
}
