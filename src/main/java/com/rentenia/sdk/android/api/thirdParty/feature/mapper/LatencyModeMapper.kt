/*
 * Converts a domain-entity LatencyMode back to the API-model LatencyMode by constant name, the
 * reverse of DomainLatencyModeMapper.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper

import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class LatencyModeMapper @Inject constructor() : Mapper<LatencyMode, com.rentenia.sdk.android.api.model.latency.LatencyMode> {
    /**
     * Throws NoSuchElementException if the API enum lacks a constant with the same name.
     */
    override fun map(data: LatencyMode): com.rentenia.sdk.android.api.model.latency.LatencyMode =
        com.rentenia.sdk.android.api.model.latency.LatencyMode.entries.first{ it.name == data.name }
}
