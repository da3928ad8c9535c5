/*
 * Copies a domain Track into the public Track field by field. Only the playback status goes
 * through the injected mapper, which converts it to the public PlaybackStatus type.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus
import com.rentenia.sdk.android.api.model.mediaPlayer.Track
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class TrackMapper @Inject constructor(
    private val playbackStatusMapper: Mapper<
            com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus,
            PlaybackStatus
            >
) : Mapper<com.rentenia.sdk.android.api.equalizer.domain.entity.Track, Track> {

    override fun map(data: com.rentenia.sdk.android.api.equalizer.domain.entity.Track) = Track(
        title = data.title,
        artist = data.artist,
        genre = data.genre,
        playbackStatus = data.playbackStatus?.let { playbackStatusMapper.map(it) },
        trackLength = data.trackLength,
        trackPosition = data.trackPosition
    )

}
