package app.assistant2

import app.eventdispatch.EventCollector

/**
 * Suspends until the events flow completes or the calling coroutine is cancelled.
 */
internal suspend fun AssistantFragment.observeState() =
    viewModel.observeEventsUseCase.dataSource.events.collect(EventCollector(this, 12))
