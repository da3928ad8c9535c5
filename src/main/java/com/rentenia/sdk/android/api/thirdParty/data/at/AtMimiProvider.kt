/*
 * Encodes AT.MIMI commands for state, intensity, preset, version, user id and clear as terminated
 * byte requests, and decodes the replies. Getters take the last reply line as a "<key>,<value>"
 * pair and return the trimmed value. Setters and clear hand their success check to a companion
 * helper, which reads the raw bytes through isSuccess. Every partner request and response method
 * throws MsdkException instead of building or reading anything, so partner calls must not be
 * routed to this provider.
 */
package com.rentenia.sdk.android.api.thirdParty.data.at

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import javax.inject.Inject

class AtMimiProvider @Inject constructor() : BaseAtProvider(), IMimiProvider<ByteArray> {

    override fun clearRequest(): IRequest<ByteArray> {
        val data = addTermination("AT.MIMI=clear")
        return ByteArrayRequest(data.toByteArray())
    }

    /**
     * Success comes from the raw bytes; handleResponses does not read the parsed line list passed
     * to it.
     */
    override fun clearResponse(data: ByteArray): Boolean {
        return handleResponse(data, false, { handleResponses(this, data, it) }, "Cannot clear Mimi")
    }

    override fun getStateRequest(): IRequest<ByteArray> {
        val data = addTermination("AT.MIMI=state")
        return ByteArrayRequest(data.toByteArray())
    }

    /**
     * The comparison ignores case, so "state,on" and "state, ON" both give ON. Any other value
     * gives OFF.
     */
    override fun getStateResponse(data: ByteArray): State {
        return handleResponse(data, State.OFF, { stringList ->
            // The last response line has the form "<key>,<value>"
            val result = stringList.last().split(",")[1].trim().equals("ON", true)
            if (result) {
                State.ON
            } else {
                State.OFF
            }
        }, "Cannot retrieve Mimi state")
    }

    override fun setStateRequest(state: State): IRequest<ByteArray> {
        // For example, State.OFF produces "AT.MIMI=state,off".
        val data = addTermination(String.format("AT.MIMI=state,%s", state.name.lowercase()))
        return ByteArrayRequest(data.toByteArray())
    }

    override fun setStateResponse(data: ByteArray): Boolean {
        return handleResponse(data, false, { parseResponses(this, data, it) }, "Cannot update Mimi state")
    }

    override fun getIntensityRequest(): IRequest<ByteArray> {
        val data = addTermination("AT.MIMI=intensity")
        return ByteArrayRequest(data.toByteArray())
    }

    /**
     * Only the text between the first and second comma is used. For a last line "intensity, 42"
     * this returns 42, and text that is not an integer makes toInt throw NumberFormatException.
     */
    override fun getIntensityResponse(data: ByteArray): Int {
        return handleResponse(data, 0, { stringList ->
            stringList.last().split(",")[1].trim().toInt()
        }, "Cannot retrieve Mimi intensity")
    }

    override fun setIntensityRequest(intensity: Int): IRequest<ByteArray> {
        // %d writes the integer unchanged, so 30 becomes "AT.MIMI=intensity,30". No range check is
        // done here.
        val data = addTermination(String.format("AT.MIMI=intensity,%d", intensity))
        return ByteArrayRequest(data.toByteArray())
    }

    override fun setIntensityResponse(data: ByteArray): Boolean {
        return handleResponse(data, false, { matchResponses(this, data, it) }, "Cannot update Mimi intensity")
    }

    override fun setIntensityPartnerRequest(intensity: Int): IRequest<ByteArray> {
        // Partner intensity has no AT command in this provider; both the request and the response
        // method throw.
        throw MsdkException("Method not supported")
    }

    override fun setIntensityPartnerResponse(data: ByteArray): Boolean {
        throw MsdkException("Method not supported")
    }

    override fun setPresetRequest(preset: MimiPreset): IRequest<ByteArray> {
        // The payload comes before the id, each written in its string form, giving
        // "AT.MIMI=preset,<payload>,<id>".
        val data = addTermination(String.format("AT.MIMI=preset,%s,%s", preset.payload, preset.id))
        return ByteArrayRequest(data.toByteArray())
    }

    override fun setPresetResponse(data: ByteArray): Boolean {
        return handleResponse(data, false, { validateResponses(this, data, it) }, "Cannot update Mimi preset")
    }

    override fun setPresetPartnerRequest(preset: MimiPreset): IRequest<ByteArray> {
        throw MsdkException("Method not supported")
    }

    override fun setPresetPartnerResponse(data: ByteArray): Boolean {
        throw MsdkException("Method not supported")
    }

    override fun getVersionRequest(): IRequest<ByteArray> {
        val data = addTermination("AT.MIMI=version")
        return ByteArrayRequest(data.toByteArray())
    }

    /**
     * Only the text between the first and second comma is kept, after trimming. So "version,1,2"
     * yields "1".
     */
    override fun getVersionResponse(data: ByteArray): String {
        return handleResponse(data, "", { stringList ->
            stringList.last().split(",")[1].trim()
        }, "Cannot retrieve Mimi version")
    }

    override fun getUserIDRequest(): IRequest<ByteArray> {
        val data = addTermination("AT.MIMI=userid")
        return ByteArrayRequest(data.toByteArray())
    }

    override fun getUserIDResponse(data: ByteArray): String {
        // This uses the same field rule as the version reply: the second comma-separated field of
        // the last line, trimmed.
        return handleResponse(data, "", { stringList ->
            stringList.last().split(",")[1].trim()
        }, "Cannot retrieve Mimi user id")
    }

    override fun setStatePartnerRequest(state: State): IRequest<ByteArray> {
        throw MsdkException("Method not supported")
    }

    override fun setStatePartnerResponse(data: ByteArray): Boolean {
        throw MsdkException("Method not supported")
    }

    override fun clearPartnerRequest(): IRequest<ByteArray> {
        throw MsdkException("Method not supported")
    }

    override fun clearPartnerResponse(data: ByteArray): Boolean {
        throw MsdkException("Method not supported")
    }

    override fun setUserIDRequest(id: String): IRequest<ByteArray> {
        // The id is inserted as given, with no escaping, so any comma inside it adds a field to
        // the command.
        val data = addTermination(String.format("AT.MIMI=userid,%s", id))
        return ByteArrayRequest(data.toByteArray())
    }

    override fun setUserIDResponse(data: ByteArray): Boolean {
        return handleResponse(data, false, { readResponses(this, data, it) }, "Cannot update Mimi user id")
    }

    override fun setUserIdPartnerRequest(id: String): IRequest<ByteArray> {
        throw MsdkException("Method not supported")
    }

    override fun setUserIdPartnerResponse(data: ByteArray): Boolean {
        throw MsdkException("Method not supported")
    }

    /**
     * All five helpers have the same body: each returns provider.isSuccess(data) and leaves the
     * responses list unread. handleResponses serves clearResponse; the others differ only in which
     * setter calls them.
     */
    companion object {
        /** The success checks of the set/clear replies above: success is read from the raw bytes. */
        @JvmStatic
        fun handleResponses(provider: AtMimiProvider, data: ByteArray, responses: List<String>): Boolean = provider.isSuccess(data)

        /**
         * Success check for setStateResponse.
         */
        @JvmStatic
        fun parseResponses(provider: AtMimiProvider, data: ByteArray, responses: List<String>): Boolean = provider.isSuccess(data)

        /**
         * Success check for setIntensityResponse.
         */
        @JvmStatic
        fun matchResponses(provider: AtMimiProvider, data: ByteArray, responses: List<String>): Boolean = provider.isSuccess(data)

        /**
         * Success check for setPresetResponse.
         */
        @JvmStatic
        fun validateResponses(provider: AtMimiProvider, data: ByteArray, responses: List<String>): Boolean = provider.isSuccess(data)

        /**
         * Success check for setUserIDResponse.
         */
        @JvmStatic
        fun readResponses(provider: AtMimiProvider, data: ByteArray, responses: List<String>): Boolean = provider.isSuccess(data)
    }
}
