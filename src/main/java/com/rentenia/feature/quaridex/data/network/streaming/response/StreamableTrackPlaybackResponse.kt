/*
 * Holds the playback part of a track as Moshi reads it, and maps it onto the domain
 * StreamableTrackPlayback.
 */
package com.rentenia.feature.quaridex.data.network.streaming.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.streaming.StreamableTrackPlayback

@JsonClass(generateAdapter = true)
@Keep
data class StreamableTrackPlaybackResponse(
    @Json(name = "type") val type: String,
    @Json(name = "streamingUrl") val streamingUrl: String,
) {
    /**
     * Passes type, then streamingUrl, by position, so their order must match the domain
     * constructor.
     */
    fun toDomain(): StreamableTrackPlayback {
        return StreamableTrackPlayback(
            this.type,
            this.streamingUrl,
        )
    }
}
