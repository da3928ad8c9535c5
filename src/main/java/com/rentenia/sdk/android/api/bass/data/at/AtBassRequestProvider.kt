/*
 * Implements the bass provider for AT commands, sending the AT.CRUSHER family of commands as
 * byte-array requests with termination added. Direct replies go through handleResponse with a
 * fallback value and an error message. Notification payloads are split into lines and stripped of
 * any trailing carriage return, then parsed by the same list parsers. Level and state are both
 * found in the lines of a CRUSHER reply by their keys.
 */
package com.rentenia.sdk.android.api.bass.data.at

import com.rentenia.sdk.android.api.bass.data.IBassRequestProvider
import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.util.Locale
import javax.inject.Inject

class AtBassRequestProvider @Inject constructor() : BaseAtProvider(), IBassRequestProvider<ByteArray> {

    /**
     * The getter builds a new request on every access. It sends the same query as
     * getBassStateRequest, because a single reply carries both the level line and the state line.
     */
    override val bassLevelRequest: IRequest<ByteArray>
        get() {
            val commandString = addTermination("AT.CRUSHER?")
            return ByteArrayRequest(commandString.toByteArray())
        }

    override fun getBassLevelResponse(response: ByteArray, isNotification: Boolean): Int {
        return if (!isNotification) {
            // If the level cannot be parsed, ERROR_BASS_GEL (0) is the fallback.
            handleResponse(response, ERROR_BASS_GEL, ::parseBassLevelList, "Response wasn't successful for Get Bass Level")
        } else {
            // For example, a payload of "level: 5/10\r\nstate: ON\r\n" becomes ["level: 5/10",
            // "state: ON", ""].
            val bassLevelNotificationStrimgList = getStringParameterResponse(response).split("\n").map { if (it.endsWith("\r")) it.substring(0, it.length - 1) else it }
            parseBassLevelList(bassLevelNotificationStrimgList)
        }
    }

    override fun getBassStateRequest(subscribe: Boolean): IRequest<ByteArray> {
        val commandString = addTermination("AT.CRUSHER?")
        return ByteArrayRequest(commandString.toByteArray())
    }

    override fun getBassStateResponse(response: ByteArray, isNotification: Boolean): State {
        return if (!isNotification) {
            handleResponse(response, State.OFF, ::parseBassStateList, "Response wasn't successful for Get Bass State")
        } else {
            val bassStateNotificationStrimgList = getStringParameterResponse(response).split("\n").map { if (it.endsWith("\r")) it.substring(0, it.length - 1) else it }
            parseBassStateList(bassStateNotificationStrimgList)
        }
    }

    override fun setBassLevelRequest(level: Int): IRequest<ByteArray> {
        // Setting level 8 gives "AT.CRUSHER=level,8" before termination is added.
        val commandString = addTermination("AT.CRUSHER=level,$level")
        return ByteArrayRequest(commandString.toByteArray())
    }

    override fun setBassLevelResponse(response: ByteArray): Boolean {
        // Success is decided by isSuccess on the whole raw reply, and false is the fallback.
        return handleResponse(response, false, { isBassLevelSuccess(response, it) }, "Response wasn't successful for Set Bass Level")
    }

    override fun setBassStateRequest(state: State): IRequest<ByteArray> {
        // State.ON gives "AT.CRUSHER=on". Locale.US keeps the lowercase form the same on devices
        // whose locale changes letter case rules.
        val commandString = addTermination("AT.CRUSHER=${state.name.lowercase(Locale.US)}")
        return ByteArrayRequest(commandString.toByteArray())
    }

    override fun setBassStateResponse(response: ByteArray): Boolean {
        return handleResponse(response, false, { isBassStateSuccess(response, it) }, "Response wasn't successful for Set Bass State")
    }

    private fun parseBassLevelList(responseList: List<String>): Int {
        // The first line containing "level" is used, and MsdkException is thrown if no line has
        // it.
        val parametersString = responseList.find { it.contains(BASS_LEVEL_KEY) }
                ?: throw MsdkException("Response wasn't successful for Get Bass Level")
        // "level: 7/10" splits at the colon to give "7/10", then at the slash to give "7", which
        // parses to 7. A non-numeric value gives 0.
        return parametersString.split(":")[1].trim().split("/")[0].trim().toIntOrNull() ?: 0
    }

    private fun parseBassStateList(responseList: List<String>): State {
        val parametersString = responseList.find { it.contains(BASS_STATE_KEY) }
                ?: throw MsdkException("Response wasn't successful for Get Bass State")
        // The match is case-sensitive: "state: ON" gives ON, while "on" or any other value gives
        // OFF.
        return if (parametersString.split(":")[1].trim() == "ON") State.ON else State.OFF
    }

    private fun isBassLevelSuccess(data: ByteArray, parameterList: List<String>): Boolean {
        return isSuccess(data)
    }

    private fun isBassStateSuccess(data: ByteArray, parameterList: List<String>): Boolean {
        return isSuccess(data)
    }

    private companion object {
        const val BASS_STATE_KEY = "state"
        const val BASS_LEVEL_KEY = "level"
        const val ERROR_BASS_GEL = 0

        /** The success checks of the set-level and set-state responses, as static steps (see AtBassRequestProviderInvoker). */
        @JvmStatic
        fun isBassLevelSuccess(provider: AtBassRequestProvider, data: ByteArray, parameterList: List<String>): Boolean =
            provider.isBassLevelSuccess(data, parameterList)

        @JvmStatic
        fun isBassStateSuccess(provider: AtBassRequestProvider, data: ByteArray, parameterList: List<String>): Boolean =
            provider.isBassStateSuccess(data, parameterList)
    }
}
