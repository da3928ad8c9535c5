/*
 * Declares pairs of voice operations. One method of each pair builds an IRequest<T> for reading
 * state, starting, stopping, enabling or disabling capture, or getting or setting the mode. The
 * matching method decodes raw reply bytes into a State, VoiceMode or Boolean. T appears only in
 * the built requests.
 */
package com.rentenia.sdk.android.api.voice.data

import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest

interface IVoiceRequestProvider<T> {

    fun getVoiceStateRequest(): IRequest<T>

    fun getVoiceStateResponse(data: ByteArray): State

    fun getVoiceStreamState(data: ByteArray): VoiceStreamState

    fun startVoiceCaptureRequest(): IRequest<T>

    fun startVoiceCaptureResponse(data: ByteArray): Boolean

    fun stopVoiceCaptureRequest(): IRequest<T>

    fun stopVoiceCaptureResponse(data: ByteArray): Boolean

    fun disableVoiceCaptureRequest(): IRequest<T>

    fun disableVoiceCaptureResponse(data: ByteArray): Boolean

    fun enableVoiceCaptureRequest(): IRequest<T>

    fun enableVoiceCaptureResponse(data: ByteArray): Boolean

    /**
     * Only the two mode request builders declare MsdkServiceUnavailableException, so Java callers
     * must catch or declare it.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getVoiceModeRequest(): IRequest<T>

    fun getVoiceModeResponse(data: ByteArray): VoiceMode

    @Throws(MsdkServiceUnavailableException::class)
    fun setVoiceModeRequest(voiceMode: VoiceMode): IRequest<T>

    fun setVoiceModeResponse(data: ByteArray): Boolean

    fun getObserveVADRequest(): IRequest<T>

    /**
     * Lets incoming bytes be checked before choosing getVoiceStreamState over the other response
     * decoders.
     */
    fun isVoiceStreamMessage(data: ByteArray): Boolean

}
