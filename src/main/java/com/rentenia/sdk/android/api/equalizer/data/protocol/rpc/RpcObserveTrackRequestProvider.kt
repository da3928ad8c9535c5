/*
 * Subscribes to the "bos.media.player" get_playback_info RPC with position updates turned on, and
 * turns each reply into a Track. isTrackInfoMessage accepts every payload, so every message is
 * handed to getTrackInfo. The playback state goes through the injected mapper, and all other
 * fields are copied from the protobuf message.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc

import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus
import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

internal class RpcObserveTrackRequestProvider @Inject constructor(
    private val playbackStateMapper: Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus>
) : BaseRpcProvider(), IObserveTrackRequestProvider<GeneratedMessageLite<*, *>> {
    companion object {
        /**
         * Sent as the position update rate in the subscription request.
         */
        const val POSITION_UPDATE_INTERVAL = 1000
    }

    override fun subscribeTrackInfoRequest(): IRequest<GeneratedMessageLite<*, *>>? {
        val subscriptionRequest = BosMediaPlayerRpc.PlaybackInfoRequest.newBuilder()
            .setSubscribe(true)
            .setPositionUpdateRate(POSITION_UPDATE_INTERVAL)
            .build()
        return RpcRequest(subscriptionRequest, "bos.media.player", "get_playback_info")
    }

    /**
     * No filtering is done: any byte array counts as track info, so an unrelated message reaches
     * getTrackInfo and can fail there.
     */
    override fun isTrackInfoMessage(bytes: ByteArray): Boolean = true

    override fun getTrackInfo(bytes: ByteArray): Track {
        // parseFrom throws on bytes that are not a PlaybackInfo message.
        val playbackInfo = BosMediaPlayerRpc.PlaybackInfo.parseFrom(bytes)
        // The track length and position are widened to Long, and the state is translated by
        // playbackStateMapper.
        return Track(
            title = playbackInfo.track.title,
            artist = playbackInfo.track.artist,
            genre = playbackInfo.track.genre,
            playbackStatus = playbackStateMapper.map(playbackInfo.state),
            trackLength = playbackInfo.track.length.toLong(),
            trackPosition = playbackInfo.position.toLong()
        )
    }
}
