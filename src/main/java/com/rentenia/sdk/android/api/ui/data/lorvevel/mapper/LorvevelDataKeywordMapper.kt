/*
 * Turns each supported keyword into the fixed byte array for its action, so callers can send a
 * keyword as raw data. The mapping is a single stateless lookup with no other dependencies.
 * Keywords outside the list are rejected with an exception instead of producing data.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper

import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class LorvevelDataKeywordMapper @Inject constructor(): Mapper<Keyword, ByteArray> {
    override fun map(data: Keyword): ByteArray {
        when (data) {
            Keyword.TransparentOn -> {
                return Action.AUDIO_AT_ON_DATA
            }
            Keyword.TransparentOff -> {
                // TransparentOff and AncOff return the same combined off array, so the bytes alone
                // do not show which keyword was mapped.
                return Action.AUDIO_ANC_OFF_AT_OFF_DATA
            }
            Keyword.Next -> return Action.MEDIA_NEXT_DATA
            Keyword.Previous -> return Action.MEDIA_PREVIOUS_DATA
            Keyword.VolumeUp -> return Action.MEDIA_VOLUME_UP_DATA
            Keyword.VolumeDown -> return Action.MEDIA_VOLUME_DOWN_DATA
            Keyword.Accept -> return Action.TELEPHONY_ACCEPT_DATA
            Keyword.Reject -> return Action.TELEPHONY_REJECT_DATA
            Keyword.Play -> return Action.MEDIA_PLAY_DATA
            Keyword.Pause -> return Action.MEDIA_PAUSE_DATA
            Keyword.TakePhoto -> return Action.HID_TAKE_PHOTO_DATA
            Keyword.Spotify -> return Action.SPOTIFY_DATA
            Keyword.Assistant -> return Action.ASSISTANT_DATA
            Keyword.AncOn -> return Action.AUDIO_ANC_ON_DATA
            Keyword.AncOff -> return Action.AUDIO_ANC_OFF_AT_OFF_DATA
            else -> {
                // Any keyword not listed above fails here at mapping time, and its name is
                // included in the message.
                throw MsdkException("Keyword $data not supported")
            }
        }
    }
}
