/*
 * Contract for turning a service and method id into decode field information, and for turning raw
 * response bytes for that service and method into a string.
 */
package com.rentenia.sdk.android.api.customCommand.feature.domain

import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException

interface ICustomCommandDecoder {
    @Throws(MsdkException::class)
    fun decode(serviceId: Int, methodId: Int): DecodeField

    /**
     * CustomCommandApiDataSource and the facade let these protobuf and reflection exceptions pass
     * through uncaught.
     */
    @Throws(
            MsdkException::class,
            InvalidProtocolBufferException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
    )
    fun decodeResponse(serviceId: Int, methodId: Int, responseBytes: ByteArray): String
}
