/*
 * Request body with a required playlistId and an optional currentTrackId that defaults to null,
 * serialized by a generated Moshi adapter.
 */
package com.rentenia.feature.quaridex.data.network.streaming.requestbody

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StreamingPlaybackRequestBody(
    @Json(name = "playlistId")
    val playlistId: String,

    @Json(name = "currentTrackId")
    val currentTrackId: String? = null,
)
