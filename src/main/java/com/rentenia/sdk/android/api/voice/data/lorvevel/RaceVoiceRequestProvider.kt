/*
 * Builds RACE voice requests from the fixed voiceId and a one-byte RaceCommand payload through
 * BaseRaceProvider's getRequest, and interprets replies with the inherited parsers. Enable,
 * disable, start and stop replies are judged only by isRaceResponseSuccessful against that id.
 * State replies are read from the first payload byte of a seven-byte acknowledgement, and stream
 * notifications from the first payload byte of a seven-byte event. Voice mode get and set always
 * throw.
 */
package com.rentenia.sdk.android.api.voice.data.lorvevel

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

import javax.inject.Inject

/**
 * RACE based implementation of {@link IVoiceRequestProvider}
 */
internal class RaceVoiceRequestProvider @Inject constructor() : BaseRaceProvider(),
    IVoiceRequestProvider<ByteArray> {

    /**
     * Message of every MsdkException raised by getVoiceStateResponse.
     */
    private val unsuccessfulMessage = "Response wasn't successful"

    /**
     * Created once per provider and thrown by all four voice mode methods, so every throw shares
     * one instance and its stack trace.
     */
    private val unavailableException =
        MsdkServiceUnavailableException("Method not implemented yet")

    override fun disableVoiceCaptureRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.voiceId, RaceCommand.disablePayload)
    }

    /**
     * Only voiceId is passed to the check, not the payload; enable, start and stop responses use
     * the identical call.
     */
    override fun disableVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return isRaceResponseSuccessful(bytes, RaceCommand.voiceId)
    }

    override fun enableVoiceCaptureRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.voiceId, RaceCommand.enablePayload)
    }

    override fun enableVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return isRaceResponseSuccessful(bytes, RaceCommand.voiceId)
    }

    /**
     * Observing VAD sends the same state query as getVoiceStateRequest.
     */
    override fun getObserveVADRequest(): IRequest<ByteArray> {
        return getVoiceStateRequest()
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getVoiceModeRequest(): IRequest<ByteArray> {
        throw unavailableException
    }

    override fun getVoiceModeResponse(bytes: ByteArray): VoiceMode {
        throw unavailableException
    }

    override fun getVoiceStateRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.voiceId, RaceCommand.getStatePayload)
    }

    override fun getVoiceStateResponse(bytes: ByteArray): State {
        try {
            val command = parseCommandAcknowledgement(RaceCommand.voiceId, bytes)
            // A missing acknowledgement, or one whose raw length is not voiceMessageLength (7), is
            // rejected before the payload is read.
            if (command == null || command.rawBytes.size != RaceCommand.voiceMessageLength) {
                throw MsdkException(unsuccessfulMessage)
            }
            // The first payload byte picks the state: 0x60 gives OFF, 0x61 gives ON, and anything
            // else throws.
            return when (command.payload.first()) {
                RaceCommand.offState.toByte() -> State.OFF
                RaceCommand.onState.toByte() -> State.ON
                else -> {
                    throw MsdkException(unsuccessfulMessage)
                }
            }
        } catch (e: Exception) {
            // MsdkException passes through unchanged, while any other exception, such as first()
            // on an empty payload, is wrapped with it as the cause, so callers only see
            // MsdkException.
            if(e is MsdkException){
                throw e
            }
            throw MsdkException(unsuccessfulMessage, e)
        }
    }

    /**
     * Never throws: a null or wrong-length event, an unknown first byte or any parse exception all
     * give FAILED. Byte 1 gives ACTIVATED and 2 gives DEACTIVATED; SWVAD and HWVAD are never
     * returned.
     */
    override fun getVoiceStreamState(bytes: ByteArray): VoiceStreamState {
        return try {
            val command = parseNotificationEvent(RaceCommand.voiceId, bytes)
            if (command == null || command.rawBytes.size != RaceCommand.voiceMessageLength) {
                VoiceStreamState.FAILED
            } else {
                return when (command.payload.first()) {
                    RaceCommand.activatedState.toByte() -> VoiceStreamState.ACTIVATED
                    RaceCommand.deactivatedState.toByte() -> VoiceStreamState.DEACTIVATED
                    else -> {
                        VoiceStreamState.FAILED
                    }
                }
            }
        } catch (e: Exception) {
            VoiceStreamState.FAILED
        }
    }

    /**
     * Any event parsed for voiceId counts, without the length check, so a message accepted here
     * can still give FAILED in getVoiceStreamState.
     */
    override fun isVoiceStreamMessage(bytes: ByteArray): Boolean {
        return try {
            parseNotificationEvent(RaceCommand.voiceId, bytes) != null
        } catch (e: Exception) {
            false
        }
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun setVoiceModeRequest(mode: VoiceMode): IRequest<ByteArray> {
        throw unavailableException
    }

    override fun setVoiceModeResponse(bytes: ByteArray): Boolean {
        throw unavailableException
    }

    override fun startVoiceCaptureRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.voiceId, RaceCommand.startStreamPayload)
    }

    override fun startVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return isRaceResponseSuccessful(bytes, RaceCommand.voiceId)
    }

    override fun stopVoiceCaptureRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.voiceId, RaceCommand.stopStreamPayload)
    }

    override fun stopVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return isRaceResponseSuccessful(bytes, RaceCommand.voiceId)
    }
}
