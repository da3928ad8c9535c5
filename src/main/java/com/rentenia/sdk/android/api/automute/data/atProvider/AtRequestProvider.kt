/*
 * Builds AT.AUTOMUTE command requests for the auto-mute feature and reads the device's replies.
 * Request builders take enum names, lowercased with Locale.ROOT, as command arguments. Each set
 * reply goes through the inherited handleResponse with an isSuccess check and its own error text,
 * while the state reply is parsed into an AutoMuteState. isAutoMute spots auto-mute traffic by the
 * ".AUTOMUTE:" marker in the raw bytes.
 */
package com.rentenia.sdk.android.api.automute.data.atProvider

import com.rentenia.sdk.android.api.automute.data.RequestProvider
import com.rentenia.sdk.android.api.automute.domain.entity.AutoMuteState
import com.rentenia.sdk.android.api.automute.domain.entity.MuteState
import com.rentenia.sdk.android.api.automute.domain.entity.State
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.util.Locale
import javax.inject.Inject

class AtRequestProvider @Inject constructor() : BaseAtProvider(), RequestProvider<ByteArray> {

    override fun isAutoMute(data: ByteArray): Boolean {
        // The match ignores case, so ".automute:" anywhere in the decoded bytes also counts.
        return String(data).contains(".AUTOMUTE:", ignoreCase = true)
    }

    override val stateRequest: ByteArrayRequest get() = getRequest("AT.AUTOMUTE?")

    /**
     * Uses the same AT.AUTOMUTE=<value> form as setMuteStateRequest. Only the lowercased enum name
     * tells the two commands apart.
     */
    override fun setStateRequest(state: State): ByteArrayRequest =
        getRequest("AT.AUTOMUTE=${state.name.lowercase(Locale.ROOT)}")

    override fun setMuteIntervalRequest(interval: Int): ByteArrayRequest =
        getRequest(String.format(Locale.US, "AT.AUTOMUTE=mute_timer,%d", interval))

    override fun setSoundIconStateRequest(state: State): ByteArrayRequest =
        getRequest("AT.AUTOMUTE=sound,${state.name.lowercase(Locale.ROOT)}")

    override fun setMuteStateRequest(state: MuteState): ByteArrayRequest =
        getRequest("AT.AUTOMUTE=${state.name.lowercase(Locale.ROOT)}")

    override fun setStateResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            "Cannot set auto mute state"
        )
    }

    override fun setMuteIntervalResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            "Cannot set auto mute, mute timer"
        )
    }

    override fun setSoundIconStateResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            "Cannot set auto mute's sound icon state"
        )
    }

    override fun setMuteStateResponse(bytes: ByteArray): Boolean {
        return handleResponse(
            bytes,
            false,
            { isSuccess(bytes) },
            "Cannot set auto mute, mute state"
        )
    }

    override fun getStateResponse(bytes: ByteArray): AutoMuteState =
        handleResponse(
            bytes,
            AutoMuteState(),
            this::mapToAutoMuteStatus,
            "Cannot get auto mute state"
        )

    // Fields after the first ':' are comma separated: state, mute state, "mute_timer:<n>", "sound:<on|off>"
    private fun mapToAutoMuteStatus(responseLines: List<String>): AutoMuteState {
        // If the first line has no ':', indexOf returns -1 and the whole line is split. For
        // "AT.AUTOMUTE: on, muted, mute_timer:5, sound:on" this yields [on, muted, mute_timer:5,
        // sound:on], which maps to ON, MUTE, 5, ON. Reading line[0] to line[3] requires at least
        // four fields.
        val line = responseLines.first().substring(responseLines.first().indexOf(':') + 1).split(',').map { it.trim() }
        // The comparison is case-sensitive, so any value other than exactly "on" gives OFF.
        val state = if (line[0] == "on") State.ON else State.OFF
        val muteState = if (line[1] == "muted") MuteState.MUTE else MuteState.UNMUTE
        // When the third field lacks "mute_timer", the interval falls back to 4. Otherwise the
        // text after the first ':' must parse as an Int, or toInt throws.
        val timerInterval =
            if (line[2].contains("mute_timer"))
                line[2].split(":")[1].toInt()
            else 4

        // The icon is ON only when the fourth field contains "sound" and its value after ':' is
        // exactly "on". Every other case gives OFF.
        val muteIcon =
            if (line[3].contains("sound"))
                run {
                    val soundStage = if (line[3].split(":")[1] == "on") {
                        State.ON
                    } else {
                        State.OFF
                    }
                    soundStage
                }
            else State.OFF

        return AutoMuteState(
            state,
            muteState,
            timerInterval,
            muteIcon,
        )
    }
}
