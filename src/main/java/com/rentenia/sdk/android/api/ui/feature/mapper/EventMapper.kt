/*
 * Translates events between the model and domain enums in both directions by matching constant
 * names.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.ui.domain.entity.Event as DomainEvent

class EventMapper @Inject constructor() : Mapper<Event, DomainEvent> {
    /**
     * In either direction, a name with no match makes first throw NoSuchElementException.
     */
    override fun map(data: Event): DomainEvent = DomainEvent.entries.first { it.name == data.name }

    override fun reverseMap(data: DomainEvent): Event = Event.entries.first { it.name == data.name }
}
