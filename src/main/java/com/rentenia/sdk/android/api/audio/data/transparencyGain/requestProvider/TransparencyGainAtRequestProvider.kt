/*
 * Builds AT text commands that read and set audio transparency, and parses their replies.
 * MaxGainContainer.atGain scales between the caller's fraction and the device's integer gain.
 * Setting multiplies by atGain and reading divides by it, so both directions use the same scale.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.ATCommand
import com.rentenia.sdk.android.api.audio.domain.entity.MaxGainContainer
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

class TransparencyGainAtRequestProvider(
    private val gainContainer: MaxGainContainer,
) : BaseAtProvider(),
    ITransparencyGainRequestProvider<ByteArray> {

    override fun getTransparencyRequest(): ByteArrayRequest =
        getRequest(ATCommand.AUDIO_TRANSPARENCY)

    override fun setTransparencyRequest(transparency: Double): ByteArrayRequest {
        // toInt truncates toward zero: with atGain 10 and transparency 0.55, 10 * 0.55 = 5.5 is
        // sent as 5, which reads back as 0.5.
        val atGain = (gainContainer.atGain * transparency).toInt()
        return getRequest("${ATCommand.AUDIO_TRANSPARENCY},,$atGain")
    }

    /**
     * The first reply line is split on commas. Field 0 equal to "on" after trimming means ON, and
     * anything else means OFF. A missing field 1 gives gain -1.0, and a non-numeric one gives 0.
     */
    override fun getTransparencyResponse(data: ByteArray): Transparency =
        handleResponse(
            data = data,
            default = Transparency(State.OFF, 0.0),
            error = "Device audio transparency is undefined",
            success = { responses ->
            val params = extractValueAfterDots(responses[0]).split(",")
            val state = if (params[0].trim() == "on") State.ON else State.OFF
            val gain = if (params.size > 1) {
                (params[1].trim().toIntOrNull() ?: 0) / gainContainer.atGain
            } else {
                -1.0
            }
            Transparency(state, gain)
        })

    /**
     * The success lambda ignores the parsed lines and judges the raw data with isSuccess.
     */
    override fun setTransparencyResponse(data: ByteArray): Boolean =
        handleResponse(
            data = data,
            default = false,
            error = "Device audio transparency is not updated",
            success = {
            isSuccess(data)
        })
}
