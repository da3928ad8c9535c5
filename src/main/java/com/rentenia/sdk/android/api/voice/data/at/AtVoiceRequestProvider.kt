/*
 * Turns voice operations into AT text commands and reads the text replies back into results.
 * Request methods fill an ATCommand template and pass it through BaseAtProvider's addTermination
 * or getRequest. Most response methods hand the raw reply, a default value, a parsing lambda and
 * an ATCommand error text to handleResponse. Only the start command uses the injected transport.
 */
package com.rentenia.sdk.android.api.voice.data.at

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.data.Transport
import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

import javax.inject.Inject

internal class AtVoiceRequestProvider @Inject constructor(val transport: Transport) :
    BaseAtProvider(), IVoiceRequestProvider<ByteArray> {

    override fun disableVoiceCaptureRequest(): ByteArrayRequest {
        return ByteArrayRequest(addTermination(ATCommand.DISABLE_VOICE_CAPTURE).toByteArray())
    }

    override fun enableVoiceCaptureRequest(): ByteArrayRequest {
        return ByteArrayRequest(addTermination(ATCommand.ENABLE_VOICE_CAPTURE).toByteArray())
    }

    override fun getVoiceModeRequest(): ByteArrayRequest {
        return ByteArrayRequest(addTermination(ATCommand.GET_UIVOICE_MODE).toByteArray())
    }

    override fun getVoiceStateRequest(): ByteArrayRequest {
        return ByteArrayRequest(addTermination(ATCommand.UIVOICE_STATE).toByteArray())
    }

    /**
     * The enum name is lowercased before formatting, so VoiceMode.GESTURE is sent as
     * AT.UIVOICE=mode,gesture.
     */
    override fun setVoiceModeRequest(mode: VoiceMode): ByteArrayRequest {
        return ByteArrayRequest(
            addTermination(String.format(ATCommand.SET_UIVOICE_MODE, mode.name.lowercase())).toByteArray()
        )
    }

    /**
     * The string form of transport.type fills %s, giving AT.UIVOICE=start,<type>; unlike the other
     * requests, this one goes through getRequest.
     */
    override fun startVoiceCaptureRequest(): ByteArrayRequest {
        return getRequest(String.format(ATCommand.START_VOICE_CAPTURE, transport.type))
    }

    override fun stopVoiceCaptureRequest(): ByteArrayRequest {
        return ByteArrayRequest(addTermination(ATCommand.STOP_VOICE_CAPTURE).toByteArray())
    }

    /**
     * The lambda ignores its parsed argument and judges the whole reply with isSuccess; enable,
     * set-mode, start and stop follow the same pattern with their own error text.
     */
    override fun disableVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            ATCommand.ERROR_DISABLE_VOICE_CAPTURE
        )
    }

    override fun enableVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            ATCommand.ERROR_ENABLE_VOICE_CAPTURE
        )
    }

    /**
     * Observing VAD sends the same AT.UIVOICE? query as getVoiceStateRequest.
     */
    override fun getObserveVADRequest(): IRequest<ByteArray> {
        return getVoiceStateRequest()
    }

    /**
     * Reads both it[0] and it[1], so the parsed reply needs two entries. Case-insensitive checks
     * run in the order VAD, GESTURE, ALL, and the first match wins; an entry mode: gesture gives
     * GESTURE, and no match gives NONE.
     */
    override fun getVoiceModeResponse(bytes: ByteArray): VoiceMode {
        return handleResponse(bytes, VoiceMode.VAD, {
            when {
                it[0].contains(VoiceMode.VAD.name, true) ||
                        it[1].contains(VoiceMode.VAD.name, true) -> VoiceMode.VAD
                it[0].contains(VoiceMode.GESTURE.name, true) ||
                        it[1].contains(VoiceMode.GESTURE.name, true) -> VoiceMode.GESTURE
                it[0].contains(VoiceMode.ALL.name, true) ||
                        it[1].contains(VoiceMode.ALL.name, true) -> VoiceMode.ALL
                else -> VoiceMode.NONE
            }
        }, ATCommand.ERROR_FAILED_TO_GET_VOICE_MODE)
    }

    override fun getVoiceStateResponse(bytes: ByteArray): State {
        return handleResponse(bytes, State.OFF, {
            // Takes the text after the first colon in the second entry, so UIVOICE: off yields
            // off.
            val nickname = it[1].split(":")[1].trim()

            // This is an exact, case-sensitive match: only lowercase off gives OFF, and anything
            // else, even OFF, gives ON.
            if ("off" == nickname) {
                State.OFF
            } else {
                State.ON
            }
        }, ATCommand.ERROR_FAILED_TO_GET_VOICE_STATE)
    }

    override fun getVoiceStreamState(bytes: ByteArray): VoiceStreamState {
        val stringResponse = String(bytes)
        return when {
            // DEACTIVATED must be tested before ACTIVATED because deactivated contains activated
            // as a substring; swapping them would report ACTIVATED for every deactivated message.
            stringResponse.contains(VoiceStreamState.DEACTIVATED.name, true) -> VoiceStreamState.DEACTIVATED
            stringResponse.contains(VoiceStreamState.ACTIVATED.name, true) -> VoiceStreamState.ACTIVATED
            stringResponse.contains(VoiceStreamState.SWVAD.name, true) -> VoiceStreamState.SWVAD
            stringResponse.contains(VoiceStreamState.HWVAD.name, true) -> VoiceStreamState.HWVAD
            else -> VoiceStreamState.FAILED
        }
    }

    override fun isVoiceStreamMessage(bytes: ByteArray): Boolean {
        // The colon excludes command forms like AT.UIVOICE=start and AT.UIVOICE?, which have = or
        // ? after UIVOICE.
        return String(bytes).contains(".UIVOICE:", true)
    }

    override fun setVoiceModeResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            ATCommand.ERROR_FAILED_TO_SET_VOICE_MODE
        )
    }

    override fun startVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            ATCommand.ERROR_START_VOICE_CAPTURE
        )
    }

    override fun stopVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            ATCommand.ERROR_STOP_VOICE_CAPTURE
        )
    }
}
