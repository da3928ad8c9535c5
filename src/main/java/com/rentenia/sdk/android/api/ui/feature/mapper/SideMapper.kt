/*
 * Translates a side between its API model enum and its domain enum by constant name.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class SideMapper @Inject constructor() : Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side> {
    override fun map(data: Side): com.rentenia.sdk.android.api.ui.domain.entity.Side =
        com.rentenia.sdk.android.api.ui.domain.entity.Side.entries.first { it.name == data.name }

    /**
     * valueOf throws IllegalArgumentException on an unknown name, while map's first call throws
     * NoSuchElementException.
     */
    override fun reverseMap(data: com.rentenia.sdk.android.api.ui.domain.entity.Side): Side = Side.valueOf(data.name)
}
