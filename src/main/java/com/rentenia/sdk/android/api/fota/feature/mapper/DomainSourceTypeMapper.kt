/*
 * Rebuilds a public SourceType as the matching domain SourceType, copying its fields.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.SourceType as DomainSourceType

class DomainSourceTypeMapper : Mapper<SourceType, DomainSourceType> {
    override fun map(data: SourceType): DomainSourceType {
        // Double carries left and right, and Single carries one path. Since this when has no else,
        // SourceType is sealed, and any new subtype needs a branch here.
        return when (data) {
            is SourceType.Double -> DomainSourceType.Double(data.left, data.right)
            is SourceType.Single -> DomainSourceType.Single(data.path)
        }
    }
}
