package com.rentenia.sdk.android.api.system.domain.system

import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the system requests (language, voice pack, time, resets) for one transport, T being its
 * payload type, and reads the replies. Each request has the response reader of the same name.
 */
interface ISystemRequestProvider<T> {
    fun getLanguageRequest(): IRequest<T>
    fun getLanguageResponse(bytes: ByteArray): String

    @Throws(MsdkException::class)
    fun setLanguageRequest(value: String): IRequest<T>
    fun setLanguageResponse(bytes: ByteArray): Boolean

    fun provideIxmeLinRequest(): IRequest<T>
    fun extractIxmeLin(bytes: ByteArray): String

    fun getDeviceLanguageRequest(): IRequest<T>
    fun getDeviceLanguageResponse(bytes: ByteArray): DeviceLanguage

    @Throws(MsdkException::class)
    fun getTimeRequest(): IRequest<T>
    fun getTimeResponse(responseByteArray: ByteArray): String

    @Throws(MsdkException::class)
    fun setTimeRequest(time: String): IRequest<T>
    fun setTimeResponse(responseByteArray: ByteArray): Boolean

    fun factoryResetRequest(): IRequest<T>
    fun factoryResetResponse(bytes: ByteArray): Boolean

    @Throws(MsdkException::class)
    fun pdlResetRequest(): IRequest<T>
    fun pdlResetResponse(bytes: ByteArray): Boolean
}
