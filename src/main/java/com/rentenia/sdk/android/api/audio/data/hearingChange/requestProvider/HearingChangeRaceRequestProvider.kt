/*
 * Decodes fixed seven-byte notification frames into hearing changes. The subscribe request is an
 * empty byte array.
 */
package com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

internal class HearingChangeRaceRequestProvider : IHearingChangeRequestProvider<ByteArray> {
    override fun getSubscribeHearingRequest(): IRequest<ByteArray> {
        return ByteArrayRequest(byteArrayOf())
    }

    override fun mapHearingChange(
        data: ByteArray,
        ancTransparencyInfo: AncTransparencyInfo?
    ): HearingChange {
        // Bytes 4..5 carry the notification id, byte 6 the hearing mode
        if (data.size == 7 && data.copyOfRange(4, 6).contentEquals(RaceCommand.hearingChangeNotificationId)) {
            // A mode byte of 0 gives OFF, 1 gives ANC and 2 gives TRANSPARENCY.
            when(data[6]) {
                0.toByte() -> return HearingChange.OFF
                1.toByte() -> return HearingChange.ANC()
                2.toByte() -> return HearingChange.TRANSPARENCY()
            }
        }
        // Any other mode byte, another frame length or a different notification id gives NONE,
        // which is dropped downstream.
        return HearingChange.NONE
    }
}
