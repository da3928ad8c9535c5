/*
 * Reads text responses carrying hearing-mode state. The subscribe request is an empty byte array.
 * mapHearingChange accepts only text ending in ".UIAUDIO" that lacks "OK". It takes the segment
 * after the first ':' and before the first CRLF, and mapResponse classifies that segment.
 */
package com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

internal class HearingChangeAtRequestProvider : IHearingChangeRequestProvider<ByteArray> {
    override fun getSubscribeHearingRequest(): IRequest<ByteArray> {
        return ByteArrayRequest(byteArrayOf())
    }

    /**
     * Matching uses case-insensitive substrings, and "anc," is checked before "transparency,".
     * Inside either branch, an "on" anywhere in the text means on. For example, "ANC,ON" gives ANC
     * and "ANC,OFF" gives OFF. Unrecognised text gives OFF rather than NONE, so it is still
     * emitted.
     */
    private fun mapResponse(response: String): HearingChange {
        return when {
            response.contains("anc,", ignoreCase = true) -> {
                when {
                    response.contains("on", ignoreCase = true) -> HearingChange.ANC()
                    else -> HearingChange.OFF
                }
            }
            response.contains("transparency,", ignoreCase = true) -> {
                when {
                    response.contains("on", ignoreCase = true) -> HearingChange.TRANSPARENCY()
                    else -> HearingChange.OFF
                }
            }
            else -> {
                HearingChange.OFF
            }
        }
    }

    override fun mapHearingChange(
        data: ByteArray,
        ancTransparencyInfo: AncTransparencyInfo?
    ): HearingChange {

        val stringData = String(data, Charsets.UTF_8)
        return when {
            // The payload must contain at least one ':'. Only the text between the first and
            // second ':' is examined.
            stringData.endsWith(".UIAUDIO") && !stringData.contains("OK") -> {
                // The state follows the ':' and ends at the first line break
                mapResponse(stringData.split(":")[1].trim().split("\r\n")[0])
            }
            else -> {
                // NONE marks payloads that are not hearing notifications; the data provider
                // filters them out.
                HearingChange.NONE
            }
        }
    }
}
