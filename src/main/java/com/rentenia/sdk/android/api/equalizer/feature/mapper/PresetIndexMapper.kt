/*
 * Maps a model preset index to the domain FactoryIndex or CustomIndex by its factory flag, and
 * maps it back to PresetIndexImpl.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper

import com.rentenia.sdk.android.api.equalizer.feature.domain.PresetIndexImpl
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex as RenteniaPresetIndex

internal class PresetIndexMapper @Inject constructor() : Mapper<PresetIndex, RenteniaPresetIndex> {

    override fun map(data: PresetIndex): RenteniaPresetIndex {
        return when {
            data.isFactoryIndex -> RenteniaPresetIndex.FactoryIndex(data.index)
            else -> RenteniaPresetIndex.CustomIndex(data.index)
        }
    }

    override fun reverseMap(data: RenteniaPresetIndex): PresetIndex {
        // Only the factory flag and the index value travel back, which are the only two fields map
        // reads.
        return PresetIndexImpl(data.isFactoryIndex, data.index)
    }
}
