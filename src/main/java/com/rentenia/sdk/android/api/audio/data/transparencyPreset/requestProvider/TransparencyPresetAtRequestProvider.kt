/*
 * Builds AT-style text commands that read or change the transparency state for calls and for
 * music, and turns the raw byte replies into results. The music members use the commands whose
 * names end in ATON_PAUSE. Every request comes from the base class's getRequest. Every parser
 * calls handleResponse with a default value, a lambda over the reply's parameter list and an error
 * message.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.ATCommand
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import java.util.Locale

class TransparencyPresetAtRequestProvider : BaseAtProvider(),
    ITransparencyPresetRequestProvider<ByteArray> {

    override fun getATOnCallRequest(): IRequest<ByteArray> =
        getRequest(ATCommand.AUDIO_GET_ATON_CALL)

    /**
     * Only the first reply parameter is inspected: any value beginning with "on" maps to ON, and
     * anything else maps to OFF.
     */
    override fun getATOnCallResponse(response: ByteArray): State =
        handleResponse(
            response,
            State.OFF,
            { params: List<String> ->
                if (params[0].startsWith("on")) {
                    State.ON
                } else {
                    State.OFF
                }
            },
            "Cannot get transparency state for the calls"
        )

    override fun getATOnMusicRequest(): IRequest<ByteArray> =
        getRequest(ATCommand.AUDIO_GET_ATON_PAUSE)

    override fun getATOnMusicResponse(response: ByteArray): State =
        handleResponse(
            response,
            State.OFF,
            { params: List<String> ->
                if (params[0].startsWith("on")) {
                    State.ON
                } else {
                    State.OFF
                }
            },
            "Cannot get transparency state for the music"
        )

    /**
     * The state name is lower-cased with Locale.US, so ON becomes "on" and OFF becomes "off"
     * whatever the device locale, and is then inserted into the command's format pattern.
     */
    override fun setATOnCallRequest(state: State): IRequest<ByteArray> =
        getRequest(
            String.format(
                ATCommand.AUDIO_CHANGE_ATON_CALL,
                state.name.lowercase(Locale.US)
            )
        )

    /**
     * The parsed parameters are ignored here; success is decided from the whole raw response
     * through isSuccess, with false passed as the default.
     */
    override fun setATOnCallResponse(response: ByteArray): Boolean =
        handleResponse(
            response,
            false,
            { _: List<String> -> isSuccess(response) },
            "Cannot change transparency state for the calls"
        )

    /**
     * Built the same way as the call request, but from the ATON_PAUSE change command.
     */
    override fun setATOnMusicRequest(state: State): IRequest<ByteArray> =
        getRequest(
            String.format(
                ATCommand.AUDIO_CHANGE_ATON_PAUSE,
                state.name.lowercase(Locale.US)
            )
        )

    override fun setATOnMusicResponse(response: ByteArray): Boolean =
        handleResponse(
            response,
            false,
            { _: List<String> -> isSuccess(response) },
            "Cannot change transparency state for the music"
        )

}
