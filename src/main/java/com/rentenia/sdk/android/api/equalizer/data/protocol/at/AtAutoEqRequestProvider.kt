/*
 * Builds AT requests that read and set the automatic EQ state through the track-info command, and
 * turns the device's byte replies back into a State or a success flag. Each request is the command
 * text with the base provider's termination added, encoded as UTF-8 bytes. Each reply goes through
 * the base class's handleResponse, together with a fallback value (OFF or false), a success lambda
 * and an error message. The companion repeats the parsing rules as static helpers that need no
 * instance.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.at

import com.rentenia.sdk.android.api.equalizer.data.AutoEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.ATCommand.AUDIO_GET_TRACK_INFO
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.ATCommand.AUDIO_SET_TRACK_INFO
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.ATCommand.ERROR_GET_AUTOMATIC_EQ_STATE
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.ATCommand.ERROR_SET_AUTOMATIC_EQ_STATE
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.api.equalizer.domain.entity.State.OFF
import com.rentenia.sdk.android.api.equalizer.domain.entity.State.ON
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

import javax.inject.Inject

class AtAutoEqRequestProvider @Inject constructor()
    : BaseAtProvider(), AutoEqRequestProvider<ByteArray> {

    override fun getAutomaticEQStateRequest(): ByteArrayRequest {
        return ByteArrayRequest(addTermination(AUDIO_GET_TRACK_INFO).toByteArray())
    }

    override fun setAutomaticEQStateRequest(state: State): ByteArrayRequest {
        // For ON this gives "AT.UIAUDIO=trackinfo,on". Every other state, not only OFF, sends
        // "off".
        val setTrackInfoCommand = String.format(AUDIO_SET_TRACK_INFO,
                if (state == ON) "on" else "off")
        return ByteArrayRequest(addTermination(setTrackInfoCommand).toByteArray())
    }

    override fun getAutomaticEQStateResponse(bytes: ByteArray): State {
        // OFF is the fallback passed to handleResponse beside the error text. The success lambda
        // starts from OFF as well.
        return handleResponse(bytes, OFF,
                success = {
                    var state = OFF
                    it.last().let {
                        // Only the last line handed to the lambda is checked. The match is on a
                        // prefix, so "on" followed by more text still reads as ON, and anything
                        // else leaves OFF.
                        if (it.startsWith("on")) {
                            state = ON
                        }
                    }
                    state
                }, error = ERROR_GET_AUTOMATIC_EQ_STATE)
    }

    override fun setAutomaticEQStateResponse(bytes: ByteArray): Boolean {
        // The success lambda ignores the parsed lines and judges the raw reply bytes with the base
        // class's isSuccess.
        return handleResponse(bytes, false,
                success = { isSuccess(bytes) },
                error = ERROR_SET_AUTOMATIC_EQ_STATE)
    }

    companion object {
        /** Only the last line decides: anything not starting with "on" reads as OFF. */
        @JvmStatic
        fun parseAutomaticEqState(lines: List<String>): State = if (lines.last().startsWith("on")) ON else OFF
        /** The success check of the set reply above, read from the raw bytes (see SelectorLambda). */
        @JvmStatic
        fun isAutomaticEqSetSuccess(provider: AtAutoEqRequestProvider, bytes: ByteArray, lines: List<String>): Boolean = provider.isSuccess(bytes)
    }
}
