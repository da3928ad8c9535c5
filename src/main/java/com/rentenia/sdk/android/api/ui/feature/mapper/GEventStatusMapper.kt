/*
 * Builds a model gesture event status from its domain form by converting each of its three parts
 * with an injected enum mapper. Those mappers are declared model-to-domain, so this class calls
 * their reverseMap to go the other way.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.gesture.GEvents
import com.rentenia.sdk.android.api.model.gesture.HEvents
import com.rentenia.sdk.android.api.ui.domain.entity.GEventStatus
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.gesture.GEventStatus as ModelGEventStatus
import com.rentenia.sdk.android.api.ui.domain.entity.GEvents as DomainGEvents
import com.rentenia.sdk.android.api.ui.domain.entity.HEvents as DomainHEvents
import com.rentenia.sdk.android.api.ui.domain.entity.State as DomainState

/**
 * The three mappers are supplied by injection, so the conversions come from whatever
 * implementations are bound for these Mapper types.
 */
class GEventStatusMapper @Inject constructor(
    private val gEventsMapper: Mapper<GEvents, DomainGEvents>,
    private val hEventsMapper: Mapper<HEvents, DomainHEvents>,
    private val stateMapper: Mapper<State, DomainState>
) : Mapper<GEventStatus, ModelGEventStatus> {
    /**
     * The parts are passed by position in the order G event, H event, status. Any unmatched name
     * in a part's mapper propagates out of this call.
     */
    override fun map(data: GEventStatus) = ModelGEventStatus(
        gEventsMapper.reverseMap(data.gEvent),
        hEventsMapper.reverseMap(data.hEvent),
        stateMapper.reverseMap(data.status)
    )
}
