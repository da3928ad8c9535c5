/*
 * Picks the two-byte action code from Action's companion constants for a Keyword, in one direction
 * only; any keyword not listed throws MsdkException.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class RaceKeywordMapper @Inject constructor() : Mapper<Keyword, ByteArray> {

    /**
     * The result is the same array object held in Action's companion, not a copy, so writing into
     * it changes that constant for every later caller.
     */
    override fun map(data: Keyword): ByteArray = when (data) {
        Keyword.TRANSPARENT_ON -> Action.AUDIO_AT_ON_DATA
        // TRANSPARENT_OFF and ANC_OFF both resolve to AUDIO_ANC_OFF_AT_OFF_DATA, so the two
        // keywords send identical bytes.
        Keyword.TRANSPARENT_OFF -> Action.AUDIO_ANC_OFF_AT_OFF_DATA
        Keyword.NEXT -> Action.MEDIA_NEXT_DATA
        Keyword.PREVIOUS -> Action.MEDIA_PREVIOUS_DATA
        Keyword.VOLUME_UP -> Action.MEDIA_VOLUME_UP_DATA
        Keyword.VOLUME_DOWN -> Action.MEDIA_VOLUME_DOWN_DATA
        Keyword.ACCEPT -> Action.TELEPHONY_ACCEPT_DATA
        Keyword.REJECT -> Action.TELEPHONY_REJECT_DATA
        Keyword.PLAY -> Action.MEDIA_PLAY_DATA
        Keyword.PAUSE -> Action.MEDIA_PAUSE_DATA
        // TAKE_PHOTO yields HID_KEY_DOWN_DATA, which HID_TAKE_PHOTO_DATA aliases.
        Keyword.TAKE_PHOTO -> Action.HID_TAKE_PHOTO_DATA
        Keyword.SPOTIFY -> Action.SPOTIFY_DATA
        Keyword.ASSISTANT -> Action.ASSISTANT_DATA
        Keyword.ANC_ON -> Action.AUDIO_ANC_ON_DATA
        Keyword.ANC_OFF -> Action.AUDIO_ANC_OFF_AT_OFF_DATA
        else -> throw MsdkException("Keyword $data not supported")
    }
}
