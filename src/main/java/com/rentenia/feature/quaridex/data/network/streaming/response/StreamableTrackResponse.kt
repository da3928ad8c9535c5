/*
 * Holds a whole track as the JSON gives it, with its playback nested, and converts it to the
 * domain StreamableTrack.
 */
package com.rentenia.feature.quaridex.data.network.streaming.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.streaming.StreamableTrack

@JsonClass(generateAdapter = true)
@Keep
data class StreamableTrackResponse(
    @Json(name = "id") val id: String,
    @Json(name = "playback") val playback: StreamableTrackPlaybackResponse,
    @Json(name = "title") val title: String,
    @Json(name = "artist") val artist: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "artworkUrl") val artworkUrl: String,
) {
    fun toDomain(): StreamableTrack {
        return StreamableTrack(
            this.id,
            this.playback.toDomain(),
            this.title,
            this.artist,
            this.duration,
            this.artworkUrl,
        )
    }
}
