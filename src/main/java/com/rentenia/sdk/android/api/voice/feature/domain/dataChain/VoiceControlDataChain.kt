/*
 * Starts and stops an audio stream over a DataChainApi channel, keeping the opened stream handles
 * in a list. openChannel adds a handle when opening succeeds, and stopStream removes it after stop
 * and close. Both public methods read the list when they are called, not when the returned
 * Completable is subscribed. The provider and the mappers are passed on to VoiceControlDataSource.
 */
package com.rentenia.sdk.android.api.voice.feature.domain.dataChain

import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider
import com.rentenia.sdk.android.api.voice.feature.domain.common.VoiceControlDataSource
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Completable as b_2

class VoiceControlDataChain(
    private val dataChainApi: DataChainApi,
    dataProvider: IVoiceDataProvider,
    voiceModeMapper: Mapper<VoiceMode, com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode>,
    stateMapper: Mapper<State, com.rentenia.sdk.android.api.voice.domain.entity.State>,
    voiceStreamStateMapper: Mapper<VoiceStreamState, com.rentenia.sdk.android.api.model.voice.VoiceStreamState>
) : VoiceControlDataSource(dataProvider, voiceModeMapper, stateMapper, voiceStreamStateMapper) {

    /**
     * Open stream handles, kept in the order they were opened. An empty list means the next start
     * opens a new channel.
     */
    private val streams = mutableListOf<String>()

    // Without an open stream, the first SPP channel is opened and its new stream started;
    // otherwise the first known stream is started again.
    override fun startStream(): b_2 = if (streams.isEmpty()) {
        // When the list holds no Spp entry, the filter throws NoSuchElementException, and RxJava's
        // map turns that into an error of the chain.
        val sppChannel = dataChainApi.getChannelsList().map { channels: List<*> -> channels.firstSppChannel() }
        val streamHandle = sppChannel.flatMap { channel: ConnectionService.Spp -> openChannel(channel) }
        // openChannel records the handle before start runs, so a failed start still leaves the
        // handle in the list.
        streamHandle.flatMapCompletable { handle: String -> dataChainApi.start(handle) }
    } else {
        dataChainApi.start(streams.first())
    }

    /**
     * This acts on the newest handle, while startStream reuses the oldest. If stop fails, the
     * handle is dropped and close is skipped; if close fails, the handle is kept. With no handle,
     * it completes at once.
     */
    override fun stopStream(): b_2 =
        streams.lastOrNull()?.let { streamHandle ->
            dataChainApi.stop(streamHandle)
                .doOnError { removeStream(streamHandle) }
                .andThen(dataChainApi.close(streamHandle))
                .doOnComplete { removeStream(streamHandle) }
        } ?: b_2.complete()

    private fun addStream(streamHandle: String) = streams.add(streamHandle)

    private fun removeStream(streamHandle: String) = streams.remove(streamHandle)

    private fun openChannel(channel: ConnectionService.Spp) =
        dataChainApi.open(channel, dataChainApi.defaultSource)
            .doOnSuccess { streamHandle: String -> addStream(streamHandle) }


    companion object {
        /** The consumers hand each value on to their function. */
        @JvmStatic
        fun consumeValue(handler: (Any?) -> Any?, value: Any?) {
            // The handler's return value is discarded.
            handler.invoke(value)
        }

        /** See consumeValue. */
        @JvmStatic
        fun invokeAction(handler: (Any?) -> Any?, value: Any?) {
            handler.invoke(value)
        }
    }
}

/**
 * Elements are checked in list order, so the first Spp wins, and nulls and other types are
 * skipped.
 */
private inline fun List<*>.firstSppChannel(): ConnectionService.Spp {
    return mapNotNull { it as? ConnectionService.Spp }
        .first()
}
