package com.rentenia.sdk.android.api.thirdParty.repository

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the Mimi (hearing personalisation) requests for one transport, T being its payload type,
 * and reads their replies. Each *Request has the *Response reader of the same name; the *Partner*
 * pairs address the other earbud where the transport can relay.
 */
interface IMimiProvider<T> {
    fun getStateRequest(): IRequest<T>
    fun getStateResponse(data: ByteArray): State
    fun setStateRequest(state: State): IRequest<T>
    fun setStateResponse(data: ByteArray): Boolean
    fun setStatePartnerRequest(state: State): IRequest<T>
    fun setStatePartnerResponse(data: ByteArray): Boolean

    fun getIntensityRequest(): IRequest<T>
    fun getIntensityResponse(data: ByteArray): Int
    fun setIntensityRequest(intensity: Int): IRequest<T>
    fun setIntensityResponse(data: ByteArray): Boolean
    fun setIntensityPartnerRequest(intensity: Int): IRequest<T>
    fun setIntensityPartnerResponse(data: ByteArray): Boolean

    fun setPresetRequest(preset: MimiPreset): IRequest<T>
    fun setPresetResponse(data: ByteArray): Boolean
    fun setPresetPartnerRequest(preset: MimiPreset): IRequest<T>
    fun setPresetPartnerResponse(data: ByteArray): Boolean

    fun getVersionRequest(): IRequest<T>
    fun getVersionResponse(data: ByteArray): String

    fun getUserIDRequest(): IRequest<T>
    fun getUserIDResponse(data: ByteArray): String
    fun setUserIDRequest(id: String): IRequest<T>
    fun setUserIDResponse(data: ByteArray): Boolean
    fun setUserIdPartnerRequest(id: String): IRequest<T>
    fun setUserIdPartnerResponse(data: ByteArray): Boolean

    fun clearRequest(): IRequest<T>
    fun clearResponse(data: ByteArray): Boolean
    fun clearPartnerRequest(): IRequest<T>
    fun clearPartnerResponse(data: ByteArray): Boolean
}
