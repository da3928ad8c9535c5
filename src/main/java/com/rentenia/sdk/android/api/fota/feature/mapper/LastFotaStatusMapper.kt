/*
 * Converts the domain LastFOTAStatus to the public enum by matching constant names.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.model.fota.LastFOTAStatus
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus as DomainLastFOTAStatus

class LastFotaStatusMapper: Mapper<DomainLastFOTAStatus, LastFOTAStatus> {
    override fun map(data: DomainLastFOTAStatus): LastFOTAStatus {
        // valueOf throws IllegalArgumentException when the public enum has no constant with that
        // name.
        return LastFOTAStatus.valueOf(data.name)
    }
}
