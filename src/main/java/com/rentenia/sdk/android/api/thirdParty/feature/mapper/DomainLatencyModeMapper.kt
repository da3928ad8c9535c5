/*
 * Converts an API-model LatencyMode into the domain-entity LatencyMode by matching constant names.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper

import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class DomainLatencyModeMapper @Inject constructor() : Mapper<LatencyMode, com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode>{
    override fun map(data: LatencyMode): com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode {
        // Scans the domain constants in declaration order and throws NoSuchElementException if
        // none shares the input's name.
        return com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode.entries.first{ it.name == data.name }
    }

}
