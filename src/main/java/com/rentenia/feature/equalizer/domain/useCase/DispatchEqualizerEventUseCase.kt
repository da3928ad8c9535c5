/*
 * Forwards an equalizer event to EventDataSource, the source that ObserveEqualizerEventsUseCase
 * reads events from.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.dataSource.EventDataSource
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents

internal class DispatchEqualizerEventUseCase(private val eventManager: EventDataSource) {

    operator fun invoke(event: EqualizerEvents) {
        eventManager.dispatchEvent(event)
    }
}
