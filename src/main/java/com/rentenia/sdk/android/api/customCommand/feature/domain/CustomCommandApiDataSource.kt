/*
 * Implements CustomCommandApi by delegation. The reactive calls go to the data provider, and the
 * injected mapper turns each raw CommandResponse into a CommandResult. Encode, decode and
 * decodeResponse go to the encoder and decoder. Beyond these four collaborators it holds no state.
 * Encode produces the CustomRequest type that observeCustomCommand accepts, and decodeResponse
 * turns reply bytes back into a string.
 */
package com.rentenia.sdk.android.api.customCommand.feature.domain

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse
import com.rentenia.sdk.android.api.customCommand.domain.repository.ISendCommandDataProvider
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.android.api.model.CommandResult
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class CustomCommandApiDataSource @Inject constructor(
        private val dataProvider: ISendCommandDataProvider,
        private val mapper: Mapper<CommandResponse, CommandResult>,
        private val encoder: ICustomCommandEncoder,
        private val decoder: ICustomCommandDecoder
) : CustomCommandApi {


    /**
     * The mapper runs once for each emitted reply, and errors from the provider pass through
     * unmapped.
     */
    override fun observeCustomCommand(request: CustomRequest): p_2<CommandResult> {
        return dataProvider
                .observeCustomCommand(request)
                .map(mapper::map)
    }

    /**
     * Same conversion, applied to the single reply to already-encoded command bytes.
     */
    override fun sendCustomCommand(request: ByteArray): C_2<CommandResult> {
        return dataProvider
                .sendCommand(request)
                .map(mapper::map)
    }

    @Throws(MsdkException::class)
    override fun decode(serviceId: Int, methodId: Int): DecodeField {
        return decoder.decode(serviceId, methodId)
    }

    @Throws(
            MsdkException::class,
            InvalidProtocolBufferException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
    )
    /**
     * Nothing is caught here, so every exception listed above comes straight from the decoder.
     */
    override fun decodeResponse(serviceId: Int, methodId: Int, responseBytes: ByteArray): String {
        return decoder.decodeResponse(serviceId, methodId, responseBytes)
    }

    @Throws(MsdkException::class)
    override fun encode(serviceId: Int, methodId: Int, payloadJsonString: String): CustomRequest {
        return encoder.encode(serviceId, methodId, payloadJsonString)
    }
}
