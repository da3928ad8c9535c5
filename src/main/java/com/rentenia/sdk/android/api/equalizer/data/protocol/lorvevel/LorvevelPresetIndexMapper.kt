/*
 * Maps a preset message to a factory or custom PresetIndex by its category id and keeps the id
 * unchanged.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel

import com.lorvevel.sdk.api.message.LorvevelIxroVo
import com.rentenia.sdk.android.api.equalizer.data.protocol.ext.isFactoryPreset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

class LorvevelPresetIndexMapper @Inject constructor()
    : Mapper<LorvevelIxroVo, PresetIndex> {

    override fun map(data: LorvevelIxroVo): PresetIndex {
        return if (data.isFactoryPreset()) PresetIndex.FactoryIndex(data.categoryId)
        else PresetIndex.CustomIndex(data.categoryId)
    }

    companion object {
        /**
         * This boundary is shared with isFactoryPreset: 99 maps to FactoryIndex(99) and 100 to
         * CustomIndex(100), with no offset.
         */
        const val CUSTOM_INDEX_START_VALUE = 100
    }
}
