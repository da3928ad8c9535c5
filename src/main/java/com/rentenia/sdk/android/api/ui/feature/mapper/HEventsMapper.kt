/*
 * Translates H events between the model and domain enums in both directions by matching constant
 * names.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents as DomainHEvents

class HEventsMapper @Inject constructor() : Mapper<HEvents, DomainHEvents> {
    /**
     * Either direction throws NoSuchElementException from first when the names fall out of step.
     */
    override fun map(data: HEvents): DomainHEvents = DomainHEvents.entries.first { it.name == data.name }

    override fun reverseMap(data: DomainHEvents): HEvents = HEvents.entries.first { it.name == data.name }
}
