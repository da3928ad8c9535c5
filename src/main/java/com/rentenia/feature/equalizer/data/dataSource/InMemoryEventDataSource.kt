/*
 * Acts as an in-process event bus. dispatchEvent pushes into a hot shared flow, and observeEvents
 * exposes that flow. Replay is zero, so only collectors already subscribed receive an event, and
 * events sent with no subscribers are lost.
 */
package com.rentenia.feature.equalizer.data.dataSource

import com.rentenia.feature.equalizer.domain.dataSource.EventDataSource
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class InMemoryEventDataSource : EventDataSource {

    private val equalizerEventFlow = MutableSharedFlow<EqualizerEvents>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override fun dispatchEvent(event: EqualizerEvents) {
        // The Boolean from tryEmit is ignored. Because the buffer is effectively unbounded,
        // emitting never suspends and DROP_LATEST applies only once that buffer is full.
        equalizerEventFlow.tryEmit(event)
    }

    override fun observeEvents(): Flow<EqualizerEvents> = equalizerEventFlow
}
