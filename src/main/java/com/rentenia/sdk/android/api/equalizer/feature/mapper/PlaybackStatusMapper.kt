/*
 * Maps a domain playback status to the media player's status by matching enum constant names
 * exactly.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus as MediaPlayerPlaybackStatus

internal class PlaybackStatusMapper @Inject constructor() :
    Mapper<PlaybackStatus, MediaPlayerPlaybackStatus> {

    override fun map(data: PlaybackStatus): MediaPlayerPlaybackStatus {
        // first throws NoSuchElementException when no constant has the same name, so both enums
        // must keep matching names.
        return MediaPlayerPlaybackStatus.entries.first { it.name == data.name }
    }
}
