/*
 * Declares a one-way event channel: equalizer events are dispatched in and observed as a Flow.
 */
package com.rentenia.feature.equalizer.domain.dataSource

import kotlinx.coroutines.flow.Flow
import com.rentenia.feature.equalizer.domain.dto.EqualizerEvents

interface EventDataSource {
    fun dispatchEvent(event: EqualizerEvents)
    fun observeEvents(): Flow<EqualizerEvents>
}
