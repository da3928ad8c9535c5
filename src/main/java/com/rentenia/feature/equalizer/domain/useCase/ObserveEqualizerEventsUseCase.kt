/*
 * Returns the EventDataSource event stream, whose items are nullable, as the read side of
 * DispatchEqualizerEventUseCase's dispatchEvent.
 */
package com.rentenia.feature.equalizer.domain.useCase

import com.rentenia.feature.equalizer.domain.dataSource.EventDataSource
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents
import kotlinx.coroutines.flow.Flow

internal class ObserveEqualizerEventsUseCase(private val eventManager: EventDataSource) {

    operator fun invoke(): Flow<EqualizerEvents?> {
        return eventManager.observeEvents()
    }
}
