package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.mapper

import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * Maps the media player's protobuf playback state to the domain playback status. States the
 * protocol leaves unspecified or that this SDK doesn't know become IDLE.
 */
class PlaybackStateMapper @Inject constructor() :
    Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus> {

    override fun map(data: BosMediaPlayerRpc.PlaybackState): PlaybackStatus = when (data) {
        BosMediaPlayerRpc.PlaybackState.PLAYBACK_STATE_PLAYING -> PlaybackStatus.PLAYING
        BosMediaPlayerRpc.PlaybackState.PLAYBACK_STATE_PAUSED -> PlaybackStatus.PAUSED
        BosMediaPlayerRpc.PlaybackState.PLAYBACK_STATE_STOPPED -> PlaybackStatus.STOPPED
        else -> PlaybackStatus.IDLE
    }
}
