/*
 * Hands each event from the view model's data source to a collector tied to this fragment, and
 * never returns normally.
 */
package app.assistant2

import app.eventdispatch.SheetDismissCollector as EventCollector

internal suspend fun AssistantFragment.observeState(): Nothing =
    viewModel.observeEventsUseCase.dataSource.flow.collect(EventCollector(this, 12))
