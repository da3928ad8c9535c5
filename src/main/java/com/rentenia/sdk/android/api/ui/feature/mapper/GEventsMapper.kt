/*
 * Translates G events between the model and domain enums in both directions by matching constant
 * names.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents as DomainGEvents

class GEventsMapper @Inject constructor() : Mapper<GEvents, DomainGEvents> {
    /**
     * Either direction throws NoSuchElementException from first when no constant shares the name.
     */
    override fun map(data: GEvents): DomainGEvents = DomainGEvents.entries.first { it.name == data.name }

    override fun reverseMap(data: DomainGEvents): GEvents = GEvents.entries.first { it.name == data.name }
}
