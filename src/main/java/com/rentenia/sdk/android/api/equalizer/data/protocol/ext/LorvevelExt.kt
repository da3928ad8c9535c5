/*
 * Treats a category id below the mapper's CUSTOM_INDEX_START_VALUE (100) as a factory preset, so
 * ids of 100 and above count as custom.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.ext

import com.lorvevel.sdk.api.message.LorvevelIxroVo
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelPresetIndexMapper

fun LorvevelIxroVo.isFactoryPreset(): Boolean {
    return this.categoryId < LorvevelPresetIndexMapper.CUSTOM_INDEX_START_VALUE
}
