/*
 * Resolves a side string to the Side with a matching getName(), falling back to HEADSET instead of
 * failing.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class AtSideMapper  @Inject constructor() : Mapper<String, Side> {

    override fun map(data: String): Side {
        return Side.entries.firstOrNull { it.getName() == data } ?: Side.HEADSET
    }
}
