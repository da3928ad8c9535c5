/*
 * Translates Keyword values to and from fixed wire strings using one table and its inverse.
 * Forward misses throw IllegalStateException and reverse misses throw ApiException.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Keyword
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class AtKeywordMapper @Inject constructor() : Mapper<Keyword, String> {

    /**
     * ALEXA and ASSISTANT both map to keyword_assistant, so this table is not one-to-one.
     */
    private val map = mapOf(
            Keyword.ACCEPT to "keyword_accept",
            Keyword.REJECT to "keyword_reject",
            Keyword.VOLUME_UP to "keyword_vol_up",
            Keyword.VOLUME_DOWN to "keyword_vol_down",
            Keyword.NEXT to "keyword_next",
            Keyword.PREVIOUS to "keyword_prev",
            Keyword.PLAY to "keyword_play",
            Keyword.PAUSE to "keyword_pause",
            Keyword.TRANSPARENT_ON to "keyword_at_on",
            Keyword.TRANSPARENT_OFF to "keyword_at_off",
            Keyword.SPOTIFY to "keyword_spotify",
            Keyword.NOT_DETECTED to "",
            Keyword.ALEXA to "keyword_assistant",
            Keyword.ASSISTANT to "keyword_assistant",
            Keyword.TAKE_PHOTO to "keyword_photo",
            Keyword.ANC_ON to "keyword_anc_on",
            Keyword.ANC_OFF to "keyword_anc_off",
            Keyword.BASS_UP to "keyword_bass_up",
            Keyword.BASS_DOWN to "keyword_bass_down",
            Keyword.SPATIAL_OFF to "keyword_spatial_off",
            Keyword.SPATIAL_FIXED_TO_HEAD to "keyword_spatial_fixed_to_head",
            Keyword.SPATIAL_FIXED_TO_ROOM to "keyword_spatial_fixed_to_room"
    )

    /**
     * associate keeps the last pair for a repeated value, so keyword_assistant reverses to
     * ASSISTANT, never ALEXA.
     */
    private val reverseMap = map.entries.associate { (k, v) -> v to k }

    /**
     * Each Keyword listed in the table maps; a value absent from it makes error() throw
     * IllegalStateException.
     */
    override fun map(data: Keyword): String = map[data] ?: error("Keyword $data not supported")

    /**
     * Strings are matched exactly, and unknown ones throw ApiException rather than returning null.
     */
    override fun reverseMap(data: String): Keyword = reverseMap[data] ?: throw ApiException("Keyword $data not supported")
}
